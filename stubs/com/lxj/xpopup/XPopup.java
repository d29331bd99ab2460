// Stand-in for the XPopup library (not served by any registry here): entry point; Builder collects
// the options and hands them to the popup view (asCustom / r). Obfuscated builder names used by the
// app sit next to the real ones.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    /** Global light-status-bar default (0 = leave as is, >0 light, <0 dark). */
    public static int f = 0;
    /** Global light-navigation-bar default (0 = leave as is, >0 light, <0 dark). */
    public static int g = 0;

    private static int navigationBarColor = 0;

    private XPopup() {
    }

    /** Global navigation bar colour used when a popup sets none (0 = leave the window's own). */
    public static int c() {
        return navigationBarColor;
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            popupInfo.dismissOnTouchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            popupInfo.dismissOnBackPressed = value;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            popupInfo.hasShadowBg = value;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            popupInfo.isDestroyOnDismiss = value;
            return this;
        }

        public Builder autoDestroy(boolean value) {
            popupInfo.autoDestroy = value;
            return this;
        }

        public Builder popupType(PopupType type) {
            popupInfo.popupType = type;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupInfo.popupPosition = position;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            popupInfo.popupAnimation = animation;
            return this;
        }

        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder enableDrag(boolean value) {
            popupInfo.enableDrag = value;
            return this;
        }

        public Builder moveUpToKeyboard(boolean value) {
            popupInfo.moveUpToKeyboard = value;
            return this;
        }

        public Builder navigationBarColor(int color) {
            popupInfo.navigationBarColor = color;
            return this;
        }

        public Builder isLightStatusBar(boolean value) {
            popupInfo.lightStatusBar = value ? 1 : -1;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        /**
         * Content animator: a com.lxj.xpopup.animator.PopupAnimator, or any object with a {@code view}
         * (field or setView) and no-arg prepare()/show()/hide().
         */
        public Builder customAnimator(Object animator) {
            popupInfo.customAnimator = animator;
            return this;
        }

        /** Same as customAnimator: the animator slides the content and reports its progress. */
        public Builder setSlideListener(Object animator) {
            popupInfo.customAnimator = animator;
            return this;
        }

        /** Gives the collected options to {@code popupView} and returns it (not shown yet). */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.b_4 = popupInfo;
            return popupView;
        }

        // ---- obfuscated names used by the app ----

        /** atView */
        public Builder E(View view) {
            return atView(view);
        }

        /** autoOpenSoftInput */
        public Builder H(boolean value) {
            popupInfo.autoOpenSoftInput = value;
            return this;
        }

        /** dismissOnBackPressed */
        public Builder L(boolean value) {
            return dismissOnBackPressed(value);
        }

        /** dismissOnTouchOutside */
        public Builder M(boolean value) {
            return dismissOnTouchOutside(value);
        }

        /** enableDrag */
        public Builder N(boolean value) {
            return enableDrag(value);
        }

        /** hasShadowBg */
        public Builder R(boolean value) {
            return hasShadowBg(value);
        }

        /** isCenterHorizontal */
        public Builder U(boolean value) {
            popupInfo.isCenterHorizontal = value;
            return this;
        }

        /** isDestroyOnDismiss */
        public Builder Y(boolean value) {
            return isDestroyOnDismiss(value);
        }

        /** isLightNavigationBar */
        public Builder Z(boolean value) {
            popupInfo.lightNavigationBar = value ? 1 : -1;
            return this;
        }

        public Builder isViewMode(boolean value) {
            popupInfo.isViewMode = value;
            return this;
        }

        /** isViewMode */
        public Builder a0(boolean value) {
            popupInfo.isViewMode = value;
            return this;
        }

        /** navigationBarColor */
        public Builder j0(int color) {
            return navigationBarColor(color);
        }

        /** offsetY */
        public Builder l0(int value) {
            popupInfo.offsetY = value;
            return this;
        }

        /** popupAnimation */
        public Builder n0(PopupAnimation animation) {
            return popupAnimation(animation);
        }

        /** popupHeight */
        public Builder o0(int value) {
            popupInfo.popupHeight = value;
            return this;
        }

        /** popupPosition */
        public Builder p0(PopupPosition position) {
            return popupPosition(position);
        }

        /** maxHeight */
        public Builder q0(int value) {
            popupInfo.maxHeight = value;
            return this;
        }

        /** asCustom */
        public BasePopupView r(BasePopupView popupView) {
            return asCustom(popupView);
        }

        /** setPopupCallback */
        public Builder s0(XPopupCallback callback) {
            return setPopupCallback(callback);
        }
    }
}
