// Stand-in for the XPopup library (not served by any registry here): custom show/hide animator for
// a popup's content (XPopup.Builder.customAnimator). The popup sets {@link #view}, then calls
// prepare() and show() when it appears and hide() when it goes.
package com.lxj.xpopup.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public abstract class PopupAnimator {
    public View view;

    /** True while an animation handed to observerAnimator runs. */
    protected boolean animating = false;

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

    /** Tracks {@code animator} in {@link #animating} and returns it. */
    protected ViewPropertyAnimator observerAnimator(ViewPropertyAnimator animator) {
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        });
        return animator;
    }

    public abstract void prepare();

    public abstract void show();

    public abstract void hide();
}
