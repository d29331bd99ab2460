/*
 * Carries the settings of one popup as public mutable fields with defaults: dismissal, shadow,
 * anchor and position, animation, size and offset limits, and system bar styling. PopupDialog
 * reads fields with these names from popupView.b_4 to set up its window. The only logic is
 * getViewRect, which turns targetView into a rectangle in window coordinates.
 */
package app.popup;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import app.anchor.PopupAnchor;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupOptions {
    /**
     * The boxed Boolean fields can hold null. Reading one where a boolean is expected unboxes it
     * and throws NullPointerException.
     */
    public Boolean
            hasShadow = true,
    dismissOnTouchOutside = true,

    dismissOnBackPressed = true,
    autoDismiss = true,
    hasStatusBarShadow = false;
    public PopupAnchor popupPositioner;
    public com.lxj.xpopup.enums.PopupPosition popupPosition;
    public XPopupCallback popupCallback;

    public View
            targetView = null;
    public com.lxj.xpopup.enums.PopupAnimation popupAnimator = null;

    public PointF touchPoint = null;
    public float cornerRadius = 15;

    public Boolean isDestroyOnDismiss = false,
            isStatusBarColorFill = true;

    public boolean isDestroyed;

    public boolean isNavigationBarShown = true;
    public boolean isShowOnScreen = true;
    public boolean isHideOnDismiss = false;
    public boolean isAnimating = false;
    public boolean isShowing = false;

    public boolean isCancelable = false;

    public boolean hasHorizontalPadding = false;

    public boolean isRtl = false;

    public int popupX, popupY;
    public int maxWidth, maxHeight;

    public boolean isOverlayWindow = false;

    public int offsetX, offsetY;
    public boolean isKeyboardShowing = false;

    public Lifecycle lifecycle;
    public ArrayList<android.graphics.Rect> excludeRects;
    public Boolean isDarkStatusBar = false,
            isNavigationBarVisible = true,
            isStatusBarVisible = true;

    /**
     * 0 means unset, and PopupDialog.resolveNavigationBarColor then uses XPopup.c() instead.
     */
    public int navigationBarColor = 0;
    // 0 表示使用全局默认值；正数设置浅色标志，负数清除该标志
    public int lightNavigationBar = 0;

    /**
     * Follows the same three-way rule as lightNavigationBar, but for the status bar.
     * applyStatusBarStyle falls back to XPopup.f when it is 0.
     */
    public int lightStatusBar = 0;

    public int popupWidth = 0, popupHeight = -1;

    public boolean keepScreenOn = false;

    public Boolean isAutoFocus = true;

    /**
     * applyStatusBarStyle applies this only when the resolved light status bar value is non-zero.
     */
    public int statusBarColor = 0;

    public Boolean isNavigationBarDark = false;

    // 目标 View 在窗口坐标中的矩形
    public Rect getViewRect() {
        // Needs a non-null, measured targetView; before measurement the size is 0 and the
        // rectangle is empty. Example: location (10, 200) with measured size 100 x 40 gives
        // Rect(10, 200, 110, 240).
        int[] locations = new int[2];
        targetView.getLocationInWindow(locations);
        Rect rect = new Rect(locations[0], locations[1],
                locations[0] + targetView.getMeasuredWidth(),
                locations[1] + targetView.getMeasuredHeight());
        return rect;
    }

}
