// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by any registry here): the
// library's log switch; d(flag) is the obfuscated setLogEnabled(flag) the app calls.
package com.opensource.svgaplayer.utils.log;

import android.util.Log;

public final class SVGALogger {
    private static volatile boolean enabled = false;

    private SVGALogger() {
    }

    public static void setLogEnabled(boolean enabled) {
        SVGALogger.enabled = enabled;
    }

    public static void d(boolean enabled) {
        setLogEnabled(enabled);
    }

    public static boolean isLogEnabled() {
        return enabled;
    }

    public static void info(String tag, String msg) {
        if (enabled) Log.i(tag, msg);
    }
}
