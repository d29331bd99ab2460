/*
 * Holds typed references to the views of the avatar_row layout, whose root is a RelativeLayout.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up three
 * required children by id in a fixed order and stops at the first one that is absent, so a
 * returned binding has every field non-null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import module.R2;

public final class AvatarRowBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView timeText;

    public AvatarRowBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull TextView nameText,
            @NonNull CircleImageView avatarImage,
            @NonNull TextView timeText) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AvatarRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent supply the root's layout params
        // without adding the root to it. Attaching is a separate step below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R2.layout.avatar_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarRowBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out leaves id set to the first view that could not be found.
        missingId: {
            id = R2.id.primary_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R2.id.item_image;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R2.id.secondary_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout. Note
            // the mapping: nameText comes from primary_text and timeText from secondary_text.
            return new AvatarRowBinding((RelativeLayout) rootView, nameText, avatarImage, timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
