/*
 * Binds layout item_profile2: a ConstraintLayout root with two ImageViews, a PortraitView and
 * three TextViews. inflate inflates without attaching, adds the root to the parent when asked, and
 * calls bind. bind finds the six children by id in a fixed order. The first missing one ends the
 * lookups and is reported by its full resource name in a NullPointerException. When all six are
 * found they are stored in final fields.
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

import app.config.R;

import com.garrovia.chat.common.view.PortraitView;

public final class ProfileItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final PortraitView portrait;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    /**
     * Parameters are in the same order as bind's lookups and the field declarations.
     */
    public ProfileItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
                                @NonNull ImageView badgeImage, @NonNull PortraitView portrait, @NonNull TextView messageText,
                                @NonNull TextView nameText, @NonNull TextView timeText) {
        this.root = rootView;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.portrait = portrait;
        this.messageText = messageText;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root has no LayoutParams until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileItemBinding2 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the layout root. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_profile2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileItemBinding2 bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the missing view.
        int id;
        missingId:
        {
            // Lookup order decides which id is named when several views are missing.
            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.portrait;
            // The assignment throws ClassCastException if the view under this id is not a
            // PortraitView.
            PortraitView portrait = ViewBindings.findChildViewById(rootView, id);
            if (portrait == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ProfileItemBinding2((ConstraintLayout) rootView, avatarImage, badgeImage,
                    portrait, messageText, nameText, timeText);
        }
        // id still holds the id of the lookup that broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
