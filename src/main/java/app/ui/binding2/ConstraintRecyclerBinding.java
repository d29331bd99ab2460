/*
 * Inflates or wraps the constraint_recycler layout and holds typed references to its
 * ConstraintLayout root and the RecyclerView inside it. Both inflate overloads end in bind, which
 * looks up the RecyclerView once and fails fast if it is absent, so a returned binding never holds
 * a null view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

public final class ConstraintRecyclerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public ConstraintRecyclerBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // done by hand below so that bind receives the inflated root rather than the parent, and
        // it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.constraint_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintRecyclerBinding bind(@NonNull View rootView) {
        int id = AppResources.IdRes.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            // The root is cast only after the lookup succeeds, so a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ConstraintRecyclerBinding((ConstraintLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
