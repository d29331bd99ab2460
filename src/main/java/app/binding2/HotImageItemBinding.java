/*
 * Inflates or wraps the hot_image_item layout and exposes its FrameLayout root and its one
 * ImageView. Both inflate overloads end in bind, which fails fast when the image view is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feed.R;

/**
 * View binding for one cell of a hot post's image grid (hot_image_item).
 */
public final class HotImageItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView ivPic;

    public HotImageItemBinding(@NonNull FrameLayout root, @NonNull ImageView ivPic) {
        this.root = root;
        this.ivPic = ivPic;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static HotImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached, then added by hand. This is because inflate with attach
        // set to true returns the parent, while bind needs the layout's own root. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.hot_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotImageItemBinding bind(@NonNull View rootView) {
        int id = R.id.iv_pic;
        ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
        if (ivPic == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The layout's root must be a FrameLayout for this cast.
        return new HotImageItemBinding((FrameLayout) rootView, ivPic);
    }
}
