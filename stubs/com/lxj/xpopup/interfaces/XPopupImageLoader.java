// Stand-in for the XPopup library (not served by any registry here): builds the pages of the
// image viewer.
package com.lxj.xpopup.interfaces;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

public interface XPopupImageLoader {
    /**
     * Returns the page view for item {@code position}. {@code snapshot} is the preview taken from the
     * source view (its tag holds the position it belongs to), {@code progressBar} sits over the page.
     */
    View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshot, ProgressBar progressBar);

    /** Loads {@code uri} into the preview snapshot; {@code srcView} is the thumbnail it came from. */
    void loadSnapshot(Object uri, PhotoView snapshot, ImageView srcView);
}
