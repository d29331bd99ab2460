// Stand-in for the OAID helper bundled with NetEase Yidun (native MSA bridge; not served by any registry):
// there is no OAID provider on this device, so the id is empty.
package com.netease.mobsec.sdk.oaid;

import android.content.Context;

public class OaidHelper {
    public static String getOaid(Context context) {
        return "";
    }
}
