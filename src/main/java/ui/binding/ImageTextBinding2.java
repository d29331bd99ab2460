/*
 * Binds an inflated image-and-text layout to typed references for two icons, three constraint
 * layouts and six text views. inflate builds the tree and hands its root to bind. bind looks up
 * each child by id in order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id, so a binding returned by bind is complete.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the image and text layout with two icons, two inner layouts and six texts.
 */
public final class ImageTextBinding2 implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView leftIcon;
    @NonNull public final ImageView rightIcon;
    /**
     * contentLayout is filled from content_layout and innerLayout from inner_layout.
     */
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final ConstraintLayout innerLayout;
    /**
     * Always the same object as rootView, because bind assigns the root here instead of searching
     * for a child.
     */
    @NonNull public final ConstraintLayout bottomLayout;
    /**
     * The six text fields are filled from item_title, item_subtitle, item_detail, item_extra,
     * item_caption and item_footer, in that order.
     */
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView detailText;
    @NonNull public final TextView extraText;
    @NonNull public final TextView captionText;
    @NonNull public final TextView footerText;

    /**
     * Only stores the references. The presence checks are done by bind.
     */
    public ImageTextBinding2(@NonNull ConstraintLayout rootView,
                             @NonNull ImageView leftIcon,
                             @NonNull ImageView rightIcon,
                             @NonNull ConstraintLayout contentLayout,
                             @NonNull ConstraintLayout innerLayout,
                             @NonNull ConstraintLayout bottomLayout,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText,
                             @NonNull TextView detailText,
                             @NonNull TextView extraText,
                             @NonNull TextView captionText,
                             @NonNull TextView footerText) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.innerLayout = innerLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call and is done by hand below, so bind gets the layout's
        // own root. A non-null parent still supplies the layout params.
        View root = inflater.inflate(AppResources.LayoutIds.image_text_2, parent, false);
        // When true, parent must be non-null for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding2 bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it holds the id that was not found. The
        // throw at the end reads it.
        int id;
        // Any missing view leaves this block and is reported below.
        missingId: {
            id = AppResources.IdRes.left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.inner_layout;
            ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            // No lookup: the root is cast and reused. A root that is not a ConstraintLayout throws
            // ClassCastException here, after both icons and both inner layouts were found.
            ConstraintLayout bottomLayout = (ConstraintLayout) rootView;

            id = AppResources.IdRes.item_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.IdRes.item_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.IdRes.item_detail;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = AppResources.IdRes.item_extra;
            TextView extraText = ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            id = AppResources.IdRes.item_caption;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = AppResources.IdRes.item_footer;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when all ten lookups above found a view.
            return new ImageTextBinding2((ConstraintLayout) rootView, leftIcon, rightIcon,
                    contentLayout, innerLayout, bottomLayout, titleText, subtitleText, detailText,
                    extraText, captionText, footerText);
        }

        // Reached only through a break. For example, if item_caption is missing, the eight earlier
        // lookups succeeded and id was last set to item_caption, so the message names it.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
