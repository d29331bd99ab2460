/*
 * Gives typed access to the views of the activity_recycler layout: its ConstraintLayout root and
 * one RecyclerView. Each inflate overload builds the view tree and passes the root to bind. bind
 * looks up the list by ID and throws if it is absent, so a built binding never holds a missing
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class ActivityRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityRecyclerBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params that suit it. Attaching is done
        // separately below so that the inflated root is returned rather than the parent. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(AppResources.Layout.activity_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecyclerBinding bind(@NonNull View rootView) {
        int id = AppResources.IdRes.item_list;
        // The cast requires the view under item_list to be a RecyclerView; a view of another class
        // fails here with ClassCastException.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            // getResourceName turns the numeric ID into its package:type/entry name for the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityRecyclerBinding((ConstraintLayout) rootView, recyclerView);
    }
}
