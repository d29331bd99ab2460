// Stand-in for the Umeng common SDK (com.umeng.umsdk:common, not served here; needs Umeng's server):
// there is no Umeng device id without the server, so getUMIDString answers null as before registration.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static String getUMIDString(Context context) {
        return null;
    }
}
