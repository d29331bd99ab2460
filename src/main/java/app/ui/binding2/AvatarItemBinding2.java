/*
 * Inflates or binds the avatar item layout and exposes its ConstraintLayout root, an image and two
 * text views. Both inflate overloads hand the inflated view to bind. bind looks up each required
 * child in a fixed order and either builds the binding or throws naming the first id not found.
 * The root is reused as the container field, so rootView and container always refer to the same
 * object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.config.AppResources;

public final class AvatarItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView detailText;

    public AvatarItemBinding2(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout container, @NonNull ImageView avatar, @NonNull TextView nameText,
        @NonNull TextView detailText) {
        this.rootView = rootView;
        this.container = container;
        this.avatar = avatar;
        this.nameText = nameText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarItemBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false so the inflater returns the item itself rather than parent. With
        // attachToParent true the caller must pass a non-null parent for the addView below.
        View root = inflater.inflate(AppResources.LayoutRes.avatar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarItemBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            // The root view doubles as the container.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = AppResources.IdRes.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = AppResources.IdRes.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = AppResources.IdRes.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            return new AvatarItemBinding2((ConstraintLayout) rootView, container, avatar, nameText,
                detailText);
        }
        // Only a break reaches this line. If, for example, both avatar and detail_text are absent,
        // the message names avatar because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
