// Stand-in for an obfuscated NetEase Yidun internal (native; not served by any registry) that the app's
// protect code calls by name: no view is registered (-1) and there is no SDK info ("").
package com.netease.mobsec.g;

import android.view.View;

public class a_2 {
    public static int a(View view, String viewName) {
        return -1;
    }

    public static String a() {
        return "";
    }
}
