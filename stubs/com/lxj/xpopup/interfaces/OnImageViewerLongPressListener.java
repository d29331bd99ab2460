// Stand-in for the XPopup library (not served by any registry here): long press on a viewer page.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnImageViewerLongPressListener {
    void a(ImageViewerPopupView popupView, int position);
}
