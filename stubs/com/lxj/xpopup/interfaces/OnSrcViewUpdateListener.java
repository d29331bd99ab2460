// Stand-in for the XPopup library (not served by any registry here): the viewer moved to another
// page, so the caller can point the popup at the matching thumbnail (ImageViewerPopupView.j0).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void a(ImageViewerPopupView popupView, int position);
}
