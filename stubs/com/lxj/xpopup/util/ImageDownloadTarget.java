// Stand-in for the XPopup library (not served by any registry here): Glide target receiving a
// downloaded image file at its original size; subclasses override the callbacks they need.
package com.lxj.xpopup.util;

import android.graphics.drawable.Drawable;


import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class ImageDownloadTarget extends CustomTarget<File> {
    public ImageDownloadTarget() {
        super();
    }

    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
