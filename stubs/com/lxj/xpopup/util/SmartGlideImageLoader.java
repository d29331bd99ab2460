// Stand-in for the XPopup library (not served by any registry here): image-viewer page loader
// built on Glide. Each page is a zoomable PhotoView; a tap closes the viewer, a long press goes to
// the viewer's long-press listener.
package com.lxj.xpopup.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

public class SmartGlideImageLoader implements XPopupImageLoader {
    public SmartGlideImageLoader() {
    }

    @Override
    public View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshot, ProgressBar progressBar) {
        // Each page here is a plain PhotoView that Glide loads into directly, unlike the library's
        // SmartGlideImageLoader, which downloads the file first and can show very large images in
        // a subsampling view.
        final PhotoView photoView = new PhotoView(popupView.getContext());
        if (snapshot != null && snapshot.getDrawable() != null && Integer.valueOf(position).equals(snapshot.getTag())) {
            Drawable.ConstantState state = snapshot.getDrawable().getConstantState();
            if (state != null) photoView.setImageDrawable(state.newDrawable());
        }
        photoView.setOnClickListener(v -> popupView.o());
        photoView.setOnLongClickListener(v -> {
            if (popupView.S != null) popupView.S.a(popupView, position);
            return false;
        });
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        Glide.with(photoView).load(uri).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                photoView.setZoomable(false);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                photoView.setZoomable(true);
                return false;
            }
        }).into(photoView);
        return photoView;
    }

    @Override
    public void loadSnapshot(Object uri, PhotoView snapshot, ImageView srcView) {
        if (uri == null || snapshot == null) return;
        Glide.with(snapshot).load(uri).into(snapshot);
    }
}
