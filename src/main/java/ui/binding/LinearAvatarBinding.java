/*
 * Binds the linear_avatar layout, whose LinearLayout root holds one required image. inflate
 * creates the tree and passes it to bind, which throws if the image is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.AppResources;

public final class LinearAvatarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    public LinearAvatarBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @NonNull
    public static LinearAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only sizes the root here; it is added to the parent below only when
        // requested.
        View root = inflater.inflate(AppResources.LayoutIds.linear_avatar, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearAvatarBinding bind(@NonNull View rootView) {
        // The lookup searches below rootView, so an avatar_image id on the root itself is not
        // matched.
        int viewId = AppResources.IdRes.avatar_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (imageView != null) {
            // If the root is not a LinearLayout, this cast throws ClassCastException even though
            // the image was found.
            return new LinearAvatarBinding((LinearLayout) rootView, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static LinearAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
