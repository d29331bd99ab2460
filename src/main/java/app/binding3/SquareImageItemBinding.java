/*
 * Binds the square_image_item layout, a RelativeLayout with a title, two icons and a
 * SquareImageView. inflate builds the tree and defers to bind. bind finds item_title_text,
 * first_icon, item_image and second_icon in that order and throws naming the first one missing, so
 * a binding is only created when all four are found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.SquareImageView;

import module.R2;

public final class SquareImageItemBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final SquareImageView squareImage;

    /**
     * Read from second_icon, while firstImage comes from first_icon.
     */
    @NonNull
    public final ImageView thirdImage;

    public SquareImageItemBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull ImageView firstImage,
            @NonNull SquareImageView squareImage,
            @NonNull ImageView thirdImage) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.firstImage = firstImage;
        this.squareImage = squareImage;
        this.thirdImage = thirdImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SquareImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout params to the inflated root. Attachment happens
        // below and then needs parent to be non-null.
        View root = inflater.inflate(R2.layout.square_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SquareImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SquareImageItemBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out leaves id set to the first view that could not be found.
        missingId: {
            id = R2.id.item_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R2.id.first_icon;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R2.id.item_image;
            // item_image is also bound by AvatarRowBinding, as a CircleImageView. Here the found
            // view is cast to SquareImageView on assignment, so a layout whose item_image has
            // another class fails with ClassCastException instead of the missing-id message.
            SquareImageView squareImage = ViewBindings.findChildViewById(rootView, id);
            if (squareImage == null) {
                break missingId;
            }

            id = R2.id.second_icon;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout for this cast to succeed.
            return new SquareImageItemBinding((RelativeLayout) rootView, titleText, firstImage,
                    squareImage, thirdImage);
        }
        // Reached only through a break, with id holding the first absent view. getResourceName
        // gives its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
