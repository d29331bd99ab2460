/*
 * Holds typed references for the info item layout: an image, three divider views, an inner
 * LinearLayout and four TextViews under a ConstraintLayout root. bind resolves the nine children
 * by id in the order the fields are declared. It throws with the resource name of the first one
 * not found. The inflate overloads create the tree and pass its root to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.AppResources;

public final class InfoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Typed as plain View, like the other two dividers, so any View subclass under this id is
     * accepted.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerMiddle;

    @NonNull
    public final View dividerBottom;

    /**
     * bind searches from the root rather than from this layout, so the four TextViews are found
     * whether or not they sit inside it.
     */
    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    /**
     * Takes the views as given with no checks; only bind makes sure each was present in the tree.
     */
    public InfoItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull View dividerTop,
            @NonNull View dividerMiddle,
            @NonNull View dividerBottom,
            @NonNull LinearLayout infoLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView timeText,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is neither attached nor given container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The inflater never attaches; parent only provides layout parameters. It must be non-null
        // when attachToParent is true, or addView throws.
        View root = inflater.inflate(AppResources.LayoutIds.info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // If info_title is the first id not found, the block exits after five successful lookups
        // with id equal to info_title, and the last three ids are never searched.
        missingId: {
            id = AppResources.IdRes.info_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = AppResources.IdRes.divider_top;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = AppResources.IdRes.divider_middle;
            View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
            if (dividerMiddle == null) {
                break missingId;
            }

            id = AppResources.IdRes.divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = AppResources.IdRes.info_layout;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. A view of another type under this id throws ClassCastException here
            // instead of reaching the null check.
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.info_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.IdRes.info_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.IdRes.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = AppResources.IdRes.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout. The arguments follow the constructor
            // order, where four TextViews sit side by side and a swap would still compile.
            return new InfoItemBinding((ConstraintLayout) rootView, imageView, dividerTop,
                    dividerMiddle, dividerBottom, infoLayout, titleText, subtitleText, timeText,
                    statusText);
        }
        // id names the first missing view; getResourceName turns it into a readable resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
