/*
 * Binds the framed-title layout: a ConstraintLayout root holding a FrameLayout container and an
 * EditTitleBar. inflate builds the view tree and hands its root to bind. bind looks up the two
 * children by id, in that order, and either returns a populated instance or throws naming the
 * missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.EditTitleBar;

import feed.detail.AppResources;

public final class FramedTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final EditTitleBar titleBar;

    public FramedTitleBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
            @NonNull EditTitleBar titleBar) {
        this.rootView = rootView;
        this.container = container;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FramedTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FramedTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only, so the inflated view, not the parent, reaches bind.
        // Attaching is done by hand below when asked, which needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.framedTitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FramedTitleBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.container;
        // A null lookup breaks here with id still set to the id that was searched, so the
        // exception reports container or titleBar accordingly. The cast below needs a
        // ConstraintLayout root.
        missingId: {
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = AppResources.ViewIds.titleBar;
            EditTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new FramedTitleBinding((ConstraintLayout) rootView, container, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
