/*
 * Gives Glide's list preloader a fixed width and height by measuring a View once. A ViewSizeTarget
 * asks Glide for the view's size, and onSizeReady stores the pair and drops the target. Until then
 * getPreloadSize returns null.
 */
package app.image.size;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.ListPreloader;

import java.util.Arrays;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

/**
 * 获取View的尺寸
 */
public class ViewSizeProvider<T> implements ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {

    /**
     * Used only for size measurement, so every load callback is ignored.
     */
    public static final class ViewSizeTarget extends ViewTarget<View, Object> {

        public ViewSizeTarget(@NonNull View view) {
            super(view);
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
            //ignore
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            //ignore
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            //ignore
        }
    }

    public int[] size;
    public ViewSizeTarget target;

    /**
     * Leaves size and target null; watchView must then be called before any size is known.
     */
    public ViewSizeProvider(){

    }

    public ViewSizeProvider(@NonNull View view) {
        target = new ViewSizeTarget(view);
        target.getSize(this);
    }


    @Nullable
    @Override
    public int[] getPreloadSize(@NonNull T item, int adapterPosition, int itemPosition) {
        if (size == null) {
            return null;
        }
        // A copy, so callers cannot alter the stored pair.
        return Arrays.copyOf(size, size.length);
    }


    public void watchView(@NonNull View view) {
        // Skips when a size is already known or a measurement is still pending.
        if (size != null || target != null) {
            return;
        }
        target = new ViewSizeTarget(view);
        target.getSize(this);
    }

    @Override
    public void onSizeReady(int width, int height) {
        size = new int[]{width, height};
        // From here on, only the stored size blocks further watchView calls.
        target = null;
    }
}
