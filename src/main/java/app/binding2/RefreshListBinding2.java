/*
 * Wraps the refresh_empty_recycler layout, whose root is itself the list view, in a ViewBinding.
 * inflate creates it detached, adds it to the parent on request and passes it to bind. bind needs
 * no child lookup and only casts the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrovia.chat.common.view.RefreshEmptyRecyclerView;

import androidx.viewbinding.ViewBinding;

import feed.detail.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The root of refresh_empty_recycler is the RefreshEmptyRecyclerView, so both fields hold the same view.
 */
public final class RefreshListBinding2 implements ViewBinding {
    @NonNull
    public final RefreshEmptyRecyclerView root;

    @NonNull
    public final RefreshEmptyRecyclerView recyclerView;

    public RefreshListBinding2(@NonNull RefreshEmptyRecyclerView root,
                               @NonNull RefreshEmptyRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RefreshEmptyRecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding2 bind(@NonNull View rootView) {
        // The annotation is not enforced at runtime, and casting null succeeds in Java. Without
        // this check a null root would be stored silently instead of failing with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException here.
        RefreshEmptyRecyclerView recyclerView = (RefreshEmptyRecyclerView) rootView;
        return new RefreshListBinding2((RefreshEmptyRecyclerView) rootView, recyclerView);
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutIds.refresh_empty_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is unattached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }
}
