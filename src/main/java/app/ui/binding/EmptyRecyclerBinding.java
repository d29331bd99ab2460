/*
 * Wraps an empty_recycler layout whose root is itself a RefreshEmptyRecyclerView, with no child
 * lookups. bind only checks for null and casts, and stores that one view in both fields, so
 * rootView and emptyList are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.garrovia.chat.common.view.RefreshEmptyRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.AppResources;

public final class EmptyRecyclerBinding implements ViewBinding {
    @NonNull
    public final RefreshEmptyRecyclerView rootView;

    @NonNull
    public final RefreshEmptyRecyclerView emptyList;

    public EmptyRecyclerBinding(@NonNull RefreshEmptyRecyclerView rootView, @NonNull RefreshEmptyRecyclerView emptyList) {
        this.rootView = rootView;
        this.emptyList = emptyList;
    }

    @Override
    @NonNull
    public RefreshEmptyRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.Layout.empty_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyRecyclerBinding bind(@NonNull View rootView) {
        // Without this check a null would pass both casts, which accept null, and yield a binding
        // whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casts the root itself rather than searching children; a root of any other type throws
        // ClassCastException here.
        RefreshEmptyRecyclerView emptyList = (RefreshEmptyRecyclerView) rootView;

        return new EmptyRecyclerBinding((RefreshEmptyRecyclerView) rootView, emptyList);
    }
}
