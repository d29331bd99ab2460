/*
 * Binds the picture_wechat_style_selector layout to its RelativeLayout root, a RecyclerPreloadView
 * picture_recycler and a TextView tv_empty. It has the same shape as PictureSelectorBinding but
 * uses a different layout resource. inflate produces the tree and bind fills the fields, throwing
 * a NullPointerException with the resource name of the first missing child.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.RecyclerPreloadView;

/**
 * 相册列表
 */
public final class PictureWechatStyleSelectorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not a child view: bind assigns the root itself, so this field and getRoot return the same
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RecyclerPreloadView pictureRecycler;

    @NonNull
    public final TextView tvEmpty;

    private PictureWechatStyleSelectorBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull RecyclerPreloadView pictureRecycler,
            @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.container = container;
        this.pictureRecycler = pictureRecycler;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureWechatStyleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureWechatStyleSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is fixed to false; addView below attaches only when asked, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.picture_wechat_style_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureWechatStyleSelectorBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report it by name.
        int id;
        missingId: {
            // The cast comes before the lookups, so a root of another type throws
            // ClassCastException before any missing child can be reported.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.picture_recycler;
            RecyclerPreloadView pictureRecycler = ViewBindings.findChildViewById(rootView, id);
            if (pictureRecycler == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            return new PictureWechatStyleSelectorBinding((RelativeLayout) rootView, container,
                    pictureRecycler, tvEmpty);
        }
        // For a missing tv_empty, id equals R.id.tv_empty here and the message ends with that id's
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
