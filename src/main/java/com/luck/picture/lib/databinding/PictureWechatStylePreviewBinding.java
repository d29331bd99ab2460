/*
 * Binds the picture_wechat_style_preview layout, rooted at a RelativeLayout, to a bottomLine View,
 * a PreviewViewPager and a RecyclerView rv_gallery. Instances come only from bind, called directly
 * or through inflate. bind fills all three fields or throws, so every field of a returned binding
 * is non-null.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.PreviewViewPager;

/**
 * 预览
 */
public final class PictureWechatStylePreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final PreviewViewPager previewPager;

    /**
     * Declared as RecyclerView, so any RecyclerView subclass under rv_gallery is accepted.
     */
    @NonNull
    public final RecyclerView rvGallery;

    private PictureWechatStylePreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull View bottomLine, @NonNull PreviewViewPager previewPager,
            @NonNull RecyclerView rvGallery) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.previewPager = previewPager;
        this.rvGallery = rvGallery;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureWechatStylePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureWechatStylePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent's type shape the root's layout parameters,
        // while addView below attaches; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.picture_wechat_style_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureWechatStylePreviewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report it by name.
        int id;
        missingId: {
            // This looks up R.id.bottomLine, a different id from the bottom_line used by the
            // dialog bindings, so a layout that defines only bottom_line fails here.
            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.preview_pager;
            PreviewViewPager previewPager = ViewBindings.findChildViewById(rootView, id);
            if (previewPager == null) {
                break missingId;
            }

            id = R.id.rv_gallery;
            RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
            if (rvGallery == null) {
                break missingId;
            }

            return new PictureWechatStylePreviewBinding((RelativeLayout) rootView, bottomLine,
                    previewPager, rvGallery);
        }
        // Reached only by a break, when id holds the first of bottomLine, preview_pager and
        // rv_gallery that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
