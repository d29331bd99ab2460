// Stand-in for the XPopup library (not served by any registry here): popup lifecycle callback.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /** Once, after the popup's content has been built and onCreate has run. */
    void onCreated(BasePopupView popupView);

    /** Every time, just before the popup is put on screen. */
    void beforeShow(BasePopupView popupView);

    /** Every time, once the popup is on screen. */
    void onShow(BasePopupView popupView);

    /** When dismissing starts. */
    void beforeDismiss(BasePopupView popupView);

    /** After the popup has left the screen. */
    void onDismiss(BasePopupView popupView);

    /** Back key; return true to consume it (the popup then stays). */
    boolean onBackPressed(BasePopupView popupView);

    /** Obfuscated twin of onDismiss: called right after onDismiss. */
    default void h(BasePopupView popupView) {
    }
}
