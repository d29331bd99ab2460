// Stand-in for the XPopup library (not served by any registry here): the transparent full-window
// dialog a popup view is shown in. The back key and window focus are handed to the popup.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupStatus;

public class FullScreenDialog extends Dialog {
    public BasePopupView contentView;

    public FullScreenDialog(Context context) {
        // A translucent, untitled, undimmed window; the popup draws its own backdrop.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    /** Obfuscated name of setContent. */
    public FullScreenDialog e(BasePopupView view) {
        return setContent(view);
    }

    /** Sets the popup this dialog shows (taken off any previous parent). */
    public FullScreenDialog setContent(BasePopupView view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        contentView = view;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setStatusBarColor(Color.TRANSPARENT);
            applyBars(window);
        }
        if (contentView != null) {
            if (contentView.getParent() instanceof ViewGroup) ((ViewGroup) contentView.getParent()).removeView(contentView);
            setContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void applyBars(Window window) {
        PopupInfo info = contentView == null ? null : contentView.b_4;
        int navColor = info != null && info.navigationBarColor != 0 ? info.navigationBarColor : XPopup.c();
        if (navColor != 0) window.setNavigationBarColor(navColor);
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int lightStatus = info != null && info.lightStatusBar != 0 ? info.lightStatusBar : XPopup.f;
        if (lightStatus > 0) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        int lightNav = info != null && info.lightNavigationBar != 0 ? info.lightNavigationBar : XPopup.g;
        if (lightNav > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decor.setSystemUiVisibility(flags);
        if (info != null && info.keepScreenOn) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onBackPressed() {
        if (contentView != null) contentView.handleBackKey();
        else super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && contentView != null && contentView.k && contentView.g_4 == PopupStatus.Show) {
            contentView.v();
        }
    }
}
