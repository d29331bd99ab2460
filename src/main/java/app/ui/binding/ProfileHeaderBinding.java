/*
 * Binds the profile_header layout to four looked-up child views plus its root. inflate produces
 * the tree and hands it to bind, which looks up header_portrait, name_text, label_text and
 * action_text in that order, each only after the previous one was found. The first id that finds
 * nothing is named in a NullPointerException. The root serves as both rootLayout and
 * containerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.PortraitView;
import com.noober.background.view.BLTextView;

import app.AppResources;

public final class ProfileHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PortraitView portrait;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final BLTextView nameText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final BLTextView actionText;

    /**
     * Takes the root and the container separately even though bind passes the same view for both,
     * so a direct caller could store two different layouts; getRoot reads only rootLayout.
     */
    public ProfileHeaderBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull PortraitView portrait,
            @NonNull ConstraintLayout containerLayout,
            @NonNull BLTextView nameText,
            @NonNull TextView labelText,
            @NonNull BLTextView actionText) {
        this.rootLayout = rootLayout;
        this.portrait = portrait;
        this.containerLayout = containerLayout;
        this.nameText = nameText;
        this.labelText = labelText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Same inflate pattern as the home binding: parent supplies layout params for the root,
        // and attaching is done by hand so that the inflated root, not parent, reaches bind.
        View view = inflater.inflate(AppResources.Layout.profile_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View view) {
        int id = AppResources.IdRes.header_portrait;
        PortraitView portrait = ViewBindings.findChildViewById(view, id);
        if (portrait != null) {
            // the root view doubles as the container layout
            ConstraintLayout containerLayout = (ConstraintLayout) view;
            // The root cast above runs right after the first hit and before the remaining lookups.
            // So a root of another class fails with ClassCastException even when name_text,
            // label_text or action_text are missing too.
            id = AppResources.IdRes.name_text;
            BLTextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText != null) {
                id = AppResources.IdRes.label_text;
                TextView labelText = ViewBindings.findChildViewById(view, id);
                if (labelText != null) {
                    id = AppResources.IdRes.action_text;
                    BLTextView actionText = ViewBindings.findChildViewById(view, id);
                    if (actionText != null) {
                        return new ProfileHeaderBinding(
                                containerLayout,
                                portrait,
                                containerLayout,
                                nameText,
                                labelText,
                                actionText);
                    }
                }
            }
        }
        // id holds whichever of the four lookups came back null, and getResourceName needs it to
        // be a valid resource id in view's Resources.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
