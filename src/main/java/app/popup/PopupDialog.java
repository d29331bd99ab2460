/*
 * Builds a full-screen, transparent Android dialog that hosts one popup view and styles the
 * window's system bars from that view's b_4 settings. attachView must run before the dialog is
 * created, because onCreate does nothing when popupView is null. onCreate first resets the
 * window's flags and system UI visibility, then calls applyStatusBarStyle and applyLightStatusBar
 * to layer the bar settings on top. onWindowFocusChanged applies those two again on every focus
 * change. On some devices, selected by isVivoNotchWorkaroundNeeded, the decor view is shifted up
 * and each touch is shifted down by the same amount.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.a_2;
import com.lxj.xpopup.util.h_2;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.enums.PopupStatus;

public class PopupDialog extends Dialog {
    /**
     * Set by attachView and read by every styling method; the apply and resolve methods
     * dereference popupView.b_4 without a check, so they need a view attached first.
     */
    public BasePopupView popupView;

    /**
     * Uses the library's transparent dialog style, so only the attached popup view draws anything.
     */
    public PopupDialog(@NonNull Context context) {
        super(context, com.lxj.xpopup.R.style._XPopup_TransparentDialog);
    }

    /**
     * Removes the navigation bar's background and hides the bar with sticky immersive mode;
     * applyLightStatusBar calls it when isNavigationBarVisible is false.
     */
    public void hideNavigationBar() {
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        for (int i = 0, count = decor.getChildCount(); i < count; i++) {
            View child = decor.getChildAt(i);
            final int id = child.getId();
            // The id is matched by its resource entry name rather than a constant; a failed lookup
            // returns an empty string, so that child is left alone.
            if (id != View.NO_ID && "navigationBarBackground".equals(resolveResourceName(id))) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // ORs in the current flags so that earlier settings, such as the layout flags set in
        // onCreate, are kept.
        uiOptions |= decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(uiOptions);
    }

    public boolean isVivoNotchWorkaroundNeeded() {
        boolean vivoFlag = Build.MODEL.startsWith("Y")
                || Build.MODEL.startsWith("y")
                || Build.MODEL.startsWith("V")
                || Build.MODEL.startsWith("v");
        // All three conditions must hold. For example, a model starting with "y" on API 27 passes
        // only when a_2.A() also returns true; on API 28 it fails whatever the model is.
        return a_2.A() && (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) && vivoFlag;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isVivoNotchWorkaroundNeeded()) {
            // Moves each touch down by h_2.A(), which matches the decor view's upward translation
            // of -h_2.A() in onCreate, so touch points line up with the drawn content.
            ev.setLocation(ev.getX(), ev.getY() + h_2.A());
        }
        return super.dispatchTouchEvent(ev);
    }

    public PopupDialog attachView(BasePopupView popupView) {
        // A view can have only one parent, and setContentView in onCreate would fail if the popup
        // were still inside an earlier container.
        if (popupView.getParent() != null) ((ViewGroup) popupView.getParent()).removeView(popupView);
        this.popupView = popupView;
        return this;
    }

    /**
     * A navigationBarColor of 0 means unset and falls back to XPopup.c(). This requires an attached
     * popupView.
     */
    public final int resolveNavigationBarColor() {
        int navigationBarColor = popupView.b_4.navigationBarColor;
        if (navigationBarColor == 0) {
            return XPopup.c();
        }
        return navigationBarColor;
    }

    /**
     * Hides the navigation bar when isNavigationBarVisible is false, then applies the light navigation
     * bar flag. A positive value sets it and a negative value clears it. A value of 0 falls back
     * to XPopup.g, and if that is also 0 the flag is left as it is.
     */
    public void applyLightStatusBar() {
        if (!popupView.b_4.isNavigationBarVisible) {
            hideNavigationBar();
        }
        int isLightNavigationBar = popupView.b_4.lightNavigationBar;
        if (isLightNavigationBar == 0)
            isLightNavigationBar = XPopup.g;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isLightNavigationBar != 0) {
                int vis = getWindow().getDecorView().getSystemUiVisibility();
                if (isLightNavigationBar > 0) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
                getWindow().getDecorView().setSystemUiVisibility(vis);
            }
        }
    }

    public final String resolveResourceName(int value) {
        try {
            return getContext().getResources().getResourceEntryName(value);
        } catch (Exception e) {
            // Any lookup failure, such as an id with no resource entry, yields an empty string, so
            // callers never see an exception.
            return "";
        }
    }

    /**
     * When isStatusBarVisible is false, switches to fullscreen and returns, skipping the light
     * status bar flag and the status bar color.
     */
    public final void applyStatusBarStyle() {
        if (!popupView.b_4.isStatusBarVisible) {
            ViewGroup decor = (ViewGroup) getWindow().getDecorView();
            int uiOptions = decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            return;
        }

        int isLightStatusBar = popupView.b_4.lightStatusBar;
        if (isLightStatusBar == 0)
            isLightStatusBar = XPopup.f;
        if (isLightStatusBar != 0) {
            View decorView = getWindow().getDecorView();
            int vis = decorView.getSystemUiVisibility();
            if (isLightStatusBar > 0) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(vis);
            // The status bar color is set only when a light or dark choice resolved to nonzero;
            // with both values at 0, the transparent color from onCreate stays.
            getWindow().setStatusBarColor(popupView.b_4.statusBarColor);
        }
    }

    /**
     * Reads the window attributes, changes only the given bits and writes them back. For example,
     * passing FLAG_TRANSLUCENT_STATUS with false clears just that bit.
     */
    public void setWindowFlag(final int bits, boolean on) {
        WindowManager.LayoutParams winParams = getWindow().getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        getWindow().setAttributes(winParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an attached view or its settings there is nothing to style, so the window keeps
        // its theme defaults.
        if (getWindow() == null || popupView == null || popupView.b_4 == null) {
            return;
        }
        if (popupView.b_4.isOverlayWindow) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }
        if (popupView.b_4.keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        getWindow().setBackgroundDrawable(null);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This call replaces every earlier visibility flag. The bar-styling calls below must run
        // after it, because they OR their flags onto this base.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Translucent bars would override the explicit bar colors, so both translucent flags are
        // cleared before colors are set.
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);
        getWindow().setStatusBarColor(0);

        int navigationBarColor = resolveNavigationBarColor();
        // A resolved 0 leaves the navigation bar color as the window already has it.
        if (navigationBarColor != 0) {
            getWindow().setNavigationBarColor(navigationBarColor);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (!popupView.b_4.isNavigationBarShown) {
            // The bits set depend on whether the navigation bar is shown and whether
            // isNavigationBarDark is true.
            setWindowFlag(popupView.b_4.isNavigationBarDark ? 0x00020008 : 0x00000008, true);
        } else if (popupView.b_4.isNavigationBarDark) {
            setWindowFlag(0x00020000, true);
        }

        applyStatusBarStyle();
        applyLightStatusBar();

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        boolean isPortrait = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (isVivoNotchWorkaroundNeeded() && isPortrait) {
            getWindow().getDecorView().setTranslationY(-h_2.A());
            getWindow().setLayout(h_2.r(getContext()), Math.max(h_2.q(getContext()), h_2.y(getContext())));
        }
        setContentView(popupView);
        // Posted so it runs after the view is attached and laid out, when getActivityContentLeft
        // can be read. The null check covers a popupView field cleared before the runnable runs.
        popupView.post(new Runnable() {
            @Override
            public void run() {
                if (popupView != null) popupView.setTranslationX(popupView.getActivityContentLeft());
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The bar styles are applied again on every focus change, whether focus is gained or lost.
        applyStatusBarStyle();
        applyLightStatusBar();
        // The popup calls run only when focus is gained, k is true and the popup's status is Show.
        if (hasFocus && popupView != null) {
            if (popupView.k && popupView.g_4 == PopupStatus.Show) {
                popupView.v();
                KeyboardUtils.g(popupView);
            }
        }
    }
}
