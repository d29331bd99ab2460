/*
 * Binds the image_text_item layout, a LinearLayout with two images and three text views. inflate
 * builds the tree and hands the root to bind. bind casts the root first, then looks up five child
 * ids in order, throwing on the first absent one with its resource name. contentLayout and
 * rootLayout both receive the root view, so they refer to one object.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import module.R2;

public final class ImageTextItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Not a child of rootLayout but the root itself, as bind assigns it.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    public ImageTextItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView detailText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only lends its layout params. The root is added to it below only when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R2.layout.image_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out leaves id set to the first view that could not be found.
        missingId: {
            // This cast runs before any child is checked. A root that is not a LinearLayout
            // therefore raises ClassCastException, and no missing-id message is produced.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R2.id.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R2.id.second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // titleText is bound to first_text, the same id ClearEditFormBinding reads as
            // firstText.
            id = R2.id.first_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R2.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // If detail_text alone is absent, the four earlier lookups succeed, id ends as
            // detail_text, and the exception reports that name.
            id = R2.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            return new ImageTextItemBinding((LinearLayout) rootView, contentLayout, firstImage,
                    secondImage, titleText, subtitleText, detailText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
