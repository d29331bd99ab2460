/*
 * Wraps an avatar layout whose root is itself the image view, so bind needs no child lookup.
 * Either inflate overload inflates the layout and hands its root to bind. bind checks that root,
 * casts it and stores it twice, as rootView and as avatarImage, so both fields always point to the
 * same object.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R2;

import java.util.Objects;

public final class AvatarBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView rootView;

    @NonNull
    public final ShapeableImageView avatarImage;

    public AvatarBinding(@NonNull ShapeableImageView rootView, @NonNull ShapeableImageView avatarImage) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
    }

    @Override
    @NonNull
    public ShapeableImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // The parent is passed only so the inflated root gets layout parameters suited to it.
        // Attaching is left to the addView below, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R2.layout.avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // The layout consists of the image view alone.
        ShapeableImageView avatarImage = (ShapeableImageView) rootView;
        return new AvatarBinding(avatarImage, avatarImage);
    }
}
