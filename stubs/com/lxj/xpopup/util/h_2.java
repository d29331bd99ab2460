// Stand-in for the XPopup library (not served by any registry here): obfuscated copy of
// XPopupUtils as the app calls it.
package com.lxj.xpopup.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class h_2 {
    private h_2() {
    }

    /** Status bar height in pixels. */
    public static int A() {
        return XPopupUtils.A();
    }

    /** The activity a view belongs to, or null. */
    public static Activity j(View view) {
        return XPopupUtils.context2Activity(view);
    }

    /** Usable window height. */
    public static int q(Context context) {
        return XPopupUtils.q(context);
    }

    /** Usable window width. */
    public static int r(Context context) {
        return XPopupUtils.r(context);
    }

    /** Full screen height. */
    public static int y(Context context) {
        return XPopupUtils.y(context);
    }
}
