/*
 * Binds the frame_recycler layout: a FrameLayout root holding one RecyclerView, which bind looks
 * up by id and fails fast if it is absent. inflate builds the view tree and then hands it to bind,
 * so a returned binding never holds a null list.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

public final class FrameRecyclerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public FrameRecyclerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FrameRecyclerBinding bind(@NonNull View rootView) {
        int viewId = AppResources.IdRes.frame_recycler_view;
        // findChildViewById searches below rootView for the id and yields null when nothing
        // matches. That null leads to the exception below rather than to a binding with a missing
        // field.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
        if (recyclerView != null) {
            // The root is cast only after the list is found; a root of any other type throws
            // ClassCastException here.
            return new FrameRecyclerBinding((FrameLayout) rootView, recyclerView);
        }
        // getResourceName turns the integer id into its resource name, so the message tells which
        // id was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take the root's layout params
        // from the parent without adding it. Adding happens next, and only on request.
        View root = inflater.inflate(AppResources.LayoutRes.frame_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
