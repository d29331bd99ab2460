// Stand-in for the XPopup library (not served by any registry here): custom show/hide animator for
// a popup's content (XPopup.Builder.customAnimator). The popup sets {@link #view}, then calls
// prepare() and show() when it appears and hide() when it goes.
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {
    public View view;

    public PopupAnimator() {
    }

    public PopupAnimator(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public abstract void prepare();

    public abstract void show();

    public abstract void hide();
}
