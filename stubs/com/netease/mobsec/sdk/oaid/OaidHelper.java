// Stand-in for the OAID helper bundled with NetEase Yidun (native MSA bridge; not served by any registry):
// there is no OAID provider on this device, so the id is empty.
package com.netease.mobsec.sdk.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class OaidHelper {
    public static String getOaid(Context context) {
        return "";
    }

    /** Reports the failure to get an OAID, on the main thread. */
    public static void getOaid(Context context, OaidListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onOAIDGetError(new IllegalStateException("no OAID provider")));
    }
}
