/*
 * Binds the image_text_item layout, a ConstraintLayout root with two ImageViews and one TextView.
 * bind resolves the children in a fixed order and returns only when all three are found. inflate
 * creates the tree and always routes it through bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

public final class ImageTextItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView itemText;

    public ImageTextItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull TextView itemText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.itemText = itemText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ImageTextItemBinding2 bind(@NonNull View rootView) {
        // viewId is reassigned before each lookup, so at the throw it holds the id that failed.
        // For example, if first_image is found but second_image is not, the message names
        // second_image and item_text is never searched.
        int viewId = AppResources.IdRes.first_image;
        ImageView firstImage = ViewBindings.findChildViewById(rootView, viewId);
        if (firstImage != null) {
            viewId = AppResources.IdRes.second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, viewId);
            if (secondImage != null) {
                viewId = AppResources.IdRes.item_text;
                TextView itemText = ViewBindings.findChildViewById(rootView, viewId);
                if (itemText != null) {
                    // The root cast happens only after all children are found; a root that is not
                    // a ConstraintLayout throws ClassCastException here.
                    return new ImageTextItemBinding2((ConstraintLayout) rootView, firstImage, secondImage, itemText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ImageTextItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the root can take layout params from it. Attaching is done
        // separately below, and then parent must not be null.
        View root = inflater.inflate(AppResources.LayoutRes.image_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
