/*
 * Binds the call tip row layout: inflate builds the view tree and bind looks up the one text view
 * inside it. bind fails at once when that view is absent, so holders of the binding can use both
 * fields without null checks.
 */
package com.garrovia.chat.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

/**
 * View binding for one call tip row (call_tip_layout), bound by CallTipListSetup.
 */
public final class ItemCallTipBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView callTipText;

    public ItemCallTipBinding(@NonNull FrameLayout root, @NonNull TextView callTipText) {
        this.root = root;
        this.callTipText = callTipText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCallTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout params. The row is
        // added by hand afterwards, which needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.callTipLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCallTipBinding bind(@NonNull View rootView) {
        int id = AppResources.IdRes.callTipText;
        TextView callTipText = ViewBindings.findChildViewById(rootView, id);
        // A layout without the text view throws here, with the missing id's resource name in the
        // message.
        if (callTipText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        return new ItemCallTipBinding((FrameLayout) rootView, callTipText);
    }
}
