// Stand-in for the XPopup library (not served by any registry here): ROM check used by the app's
// full-screen dialog copy.
package com.lxj.xpopup.util;

import android.os.Build;

public final class a_2 {
    private a_2() {
    }

    /** True on vivo devices. */
    public static boolean A() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER) || "vivo".equalsIgnoreCase(Build.BRAND);
    }
}
