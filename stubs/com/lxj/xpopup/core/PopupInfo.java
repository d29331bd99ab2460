// Stand-in for the XPopup library (not served by any registry here): the options a popup is shown
// with (filled by XPopup.Builder, held in BasePopupView.b_4). The window-style fields are the ones
// the app's full-screen dialog copy (app.popup.PopupDialog) reads.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    /** Run onDestroy (and free the content) after every dismiss. */
    public boolean isDestroyOnDismiss = false;
    /** Destroy the popup when its activity is destroyed. */
    public boolean autoDestroy = true;
    public boolean enableDrag = true;
    public boolean moveUpToKeyboard = true;
    /** Focus the first EditText of the content and open the soft keyboard on show. */
    public boolean autoOpenSoftInput = false;
    /** Attach popups: centre the content horizontally on the anchor. */
    public boolean isCenterHorizontal = false;
    /** Recorded only: the stand-in always hosts the popup in a full-window dialog. */
    public boolean isViewMode = false;

    public PopupPosition popupPosition = null;
    public com.lxj.xpopup.enums.PopupType popupType = null;
    public PopupAnimation popupAnimation = null;
    /** Anchor of attach popups. */
    public View atView = null;
    /** A com.lxj.xpopup.animator.PopupAnimator, or any object with view + prepare()/show()/hide(). */
    public Object customAnimator = null;
    public XPopupCallback xPopupCallback = null;

    public int maxWidth = 0;
    public int maxHeight = 0;
    public int popupWidth = 0;
    public int popupHeight = 0;
    public int offsetX = 0;
    public int offsetY = 0;

    // Window styling. 0 in the three-state ints means "use the XPopup default", >0 set, <0 clear.
    public int navigationBarColor = 0;
    public int lightNavigationBar = 0;
    public int lightStatusBar = 0;
    public int statusBarColor = 0;
    public boolean isStatusBarVisible = true;
    public boolean isNavigationBarVisible = true;
    public boolean isNavigationBarShown = true;
    public boolean isNavigationBarDark = false;
    public boolean isOverlayWindow = false;
    public boolean keepScreenOn = false;
}
