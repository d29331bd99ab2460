/*
 * Wraps the picture_preview layout, whose root is a RelativeLayout, and keeps a typed reference to
 * its PreviewViewPager. Both inflate overloads end in bind, which looks the pager up and throws if
 * it is absent, so a returned binding always holds a non-null pager.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.PreviewViewPager;

/**
 * 预览
 */
public final class PicturePreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PreviewViewPager previewPager;

    private PicturePreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull PreviewViewPager previewPager) {
        this.rootView = rootView;
        this.previewPager = previewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, and parent only supplies layout parameters;
        // addView below attaches, so attachToParent true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.picture_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PicturePreviewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report it by name.
        int id;
        missingId: {
            id = R.id.preview_pager;
            PreviewViewPager previewPager = ViewBindings.findChildViewById(rootView, id);
            if (previewPager == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a RelativeLayout throws
            // ClassCastException here.
            return new PicturePreviewBinding((RelativeLayout) rootView, previewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
