/*
 * Wraps the refresh_recycler layout, whose root view is the refreshable list itself. inflate
 * creates it detached, attaches it on request and passes it to bind, which stores the cast root in
 * both fields.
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

public final class RefreshRecyclerBinding implements ViewBinding {
    @NonNull
    public final RefreshEmptyRecyclerView root;

    /**
     * Same instance as root, because bind passes one view for both.
     */
    @NonNull
    public final RefreshEmptyRecyclerView recyclerView;

    public RefreshRecyclerBinding(@NonNull RefreshEmptyRecyclerView root,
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
    public static RefreshRecyclerBinding bind(@NonNull View rootView) {
        // The cast below would let null through, so a null root is rejected here with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RefreshEmptyRecyclerView recyclerView = (RefreshEmptyRecyclerView) rootView;
        return new RefreshRecyclerBinding((RefreshEmptyRecyclerView) rootView, recyclerView);
    }

    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. When attachToParent is true it must be non-null,
        // or addView throws.
        View root = inflater.inflate(AppResources.LayoutIds.refresh_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
