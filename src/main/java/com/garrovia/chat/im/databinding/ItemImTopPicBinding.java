/*
 * Binds the photo item layout: inflate creates it, optionally adding it to a parent, and bind
 * finds its single image view. Once a binding exists, the frame and the image are both non-null.
 */
package com.garrovia.chat.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.AppResources;

/**
 * View binding for one photo of the chat's user card strip (item_im_top_pic).
 */
public final class ItemImTopPicBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView ivPc;

    public ItemImTopPicBinding(@NonNull FrameLayout root, @NonNull ImageView ivPc) {
        this.root = root;
        this.ivPc = ivPc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemImTopPicBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImTopPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.item_im_top_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImTopPicBinding bind(@NonNull View rootView) {
        int id = AppResources.IdRes.iv_pc;
        ImageView ivPc = ViewBindings.findChildViewById(rootView, id);
        // A layout lacking iv_pc fails here, with the id's resource name in the message.
        if (ivPc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root is cast to FrameLayout, so the layout's root view must be one.
        return new ItemImTopPicBinding((FrameLayout) rootView, ivPc);
    }
}
