/*
 * Binds the picture_title_bar layout, rooted at a RelativeLayout, to nine typed view references:
 * eight found by id and titleBar, which is the root itself. Either inflate overload produces the
 * tree and passes it to bind. bind checks each id in turn and throws a NullPointerException naming
 * the first one missing, so no partially filled instance is ever returned.
 */
package com.luck.picture.lib.databinding;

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

import com.luck.picture.lib.R;

public final class PictureTitleBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed only as View, so callers must cast it to use anything beyond View methods.
     */
    @NonNull
    public final View btnCheck;

    @NonNull
    public final TextView check;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView pictureLeftBack;

    @NonNull
    public final TextView pictureRight;

    @NonNull
    public final TextView pictureTitle;

    @NonNull
    public final RelativeLayout rlAlbum;

    /**
     * Refers to the same RelativeLayout as rootView and getRoot; it is not a separate child.
     */
    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final View viewClickMask;

    private PictureTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull View btnCheck,
            @NonNull TextView check, @NonNull ImageView ivArrow, @NonNull ImageView pictureLeftBack,
            @NonNull TextView pictureRight, @NonNull TextView pictureTitle,
            @NonNull RelativeLayout rlAlbum, @NonNull RelativeLayout titleBar,
            @NonNull View viewClickMask) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.check = check;
        this.ivArrow = ivArrow;
        this.pictureLeftBack = pictureLeftBack;
        this.pictureRight = pictureRight;
        this.pictureTitle = pictureTitle;
        this.rlAlbum = rlAlbum;
        this.titleBar = titleBar;
        this.viewClickMask = viewClickMask;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only supplies layout parameters, and addView below
        // attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.picture_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureTitleBarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report it by name.
        int id;
        // Each lookup sets id before searching, so when a block breaks out, id still names the
        // view that was not found. With eight lookups, a missing viewClickMask is only found after
        // the other seven succeed.
        missingId: {
            id = R.id.btnCheck;
            View btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.check;
            TextView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.pictureLeftBack;
            ImageView pictureLeftBack = ViewBindings.findChildViewById(rootView, id);
            if (pictureLeftBack == null) {
                break missingId;
            }

            id = R.id.picture_right;
            TextView pictureRight = ViewBindings.findChildViewById(rootView, id);
            if (pictureRight == null) {
                break missingId;
            }

            id = R.id.picture_title;
            TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
            if (pictureTitle == null) {
                break missingId;
            }

            id = R.id.rlAlbum;
            RelativeLayout rlAlbum = ViewBindings.findChildViewById(rootView, id);
            if (rlAlbum == null) {
                break missingId;
            }

            // titleBar needs no lookup because it is the root cast to RelativeLayout, so it can
            // never be the missing view; a root of another type throws ClassCastException here,
            // after seven lookups have succeeded.
            RelativeLayout titleBar = (RelativeLayout) rootView;

            id = R.id.viewClickMask;
            View viewClickMask = ViewBindings.findChildViewById(rootView, id);
            if (viewClickMask == null) {
                break missingId;
            }

            return new PictureTitleBarBinding((RelativeLayout) rootView, btnCheck, check, ivArrow,
                    pictureLeftBack, pictureRight, pictureTitle, rlAlbum, titleBar, viewClickMask);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message, and throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
