/*
 * Binds the picture_wechat_preview_gallery layout, a RelativeLayout root holding three ImageViews
 * (ivEditor, ivImage, ivPlay) and a plain viewBorder View. inflate builds the tree, and bind
 * resolves the four children in that order, throwing a NullPointerException that names the first
 * id it cannot find.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

public final class PictureWechatPreviewGalleryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivEditor;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivPlay;

    /**
     * Held as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewBorder;

    private PictureWechatPreviewGalleryBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivEditor, @NonNull ImageView ivImage, @NonNull ImageView ivPlay,
            @NonNull View viewBorder) {
        this.rootView = rootView;
        this.ivEditor = ivEditor;
        this.ivImage = ivImage;
        this.ivPlay = ivPlay;
        this.viewBorder = viewBorder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureWechatPreviewGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureWechatPreviewGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; addView below does it only when asked, so a
        // null parent with attachToParent true throws a NullPointerException there.
        View root = inflater.inflate(R.layout.picture_wechat_preview_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureWechatPreviewGalleryBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report it by name.
        int id;
        // A labeled block replaces nested ifs: every failed lookup breaks to the shared throw
        // below, and reaching the return means all four views were found.
        missingId: {
            id = R.id.ivEditor;
            ImageView ivEditor = ViewBindings.findChildViewById(rootView, id);
            if (ivEditor == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.viewBorder;
            View viewBorder = ViewBindings.findChildViewById(rootView, id);
            if (viewBorder == null) {
                break missingId;
            }

            // The root cast happens only after all lookups, so a missing child is reported before
            // a wrong root type could raise ClassCastException.
            return new PictureWechatPreviewGalleryBinding((RelativeLayout) rootView, ivEditor,
                    ivImage, ivPlay, viewBorder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
