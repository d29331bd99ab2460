/*
 * Binds a RelativeLayout root to a plain ImageView, a SquareImageView and a second ImageView.
 * inflate and inflateAndAttach inflate the squareImage layout and pass its root to bind. bind
 * resolves the three children by id in order, and each stays reachable through a final field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.SquareImageView;

import app.config.AppResources;

/**
 * 方图
 */
public final class SquareImageBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView image;
    /**
     * avatarImage is looked up as SquareImageView, so the view at that id must be that class or a
     * subclass. Otherwise the assignment throws ClassCastException before the null check runs.
     */
    @NonNull
    public final SquareImageView avatarImage;
    @NonNull
    public final ImageView badgeImage;

    public SquareImageBinding(@NonNull RelativeLayout root, @NonNull ImageView image,
            @NonNull SquareImageView avatarImage, @NonNull ImageView badgeImage) {
        this.root = root;
        this.image = image;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SquareImageBinding bind(@NonNull View rootView) {
        // The order is image, avatarImage, badgeImage. id tracks the current lookup, so a missing
        // badgeImage, for example, produces a message naming badgeImage.
        int id = AppResources.IdRes.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = AppResources.IdRes.avatarImage;
            SquareImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                id = AppResources.IdRes.badgeImage;
                ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
                if (badgeImage != null) {
                    // The root cast requires a RelativeLayout at the top of the layout.
                    return new SquareImageBinding((RelativeLayout) rootView, image, avatarImage, badgeImage);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static SquareImageBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached to parent only when attachToParent is true, and parent must then be
        // non-null.
        View root = inflater.inflate(AppResources.LayoutRes.squareImage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SquareImageBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and leaves the view unattached for the caller to place.
        return inflateAndAttach(inflater, null, false);
    }

}
