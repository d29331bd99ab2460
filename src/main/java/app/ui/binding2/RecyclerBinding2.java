/*
 * Inflates or wraps the recycler2 layout and exposes its ConstraintLayout root with a TextView and
 * a RecyclerView. bind finds the text first and the list second, throws with the id of the first
 * one missing, and casts the root only when both exist.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

public final class RecyclerBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView text;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding2(@NonNull ConstraintLayout rootView,
                            @NonNull TextView text,
                            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.text = text;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. When attachToParent is true, parent must be non-null
        // for the addView call.
        View root = inflater.inflate(AppResources.LayoutRes.recycler2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding2 bind(@NonNull View rootView) {
        // id is reassigned before the list lookup, so a failure in either lookup leaves the
        // failing id in place for the message.
        int id = AppResources.IdRes.recycler_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = AppResources.IdRes.recycler_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new RecyclerBinding2((ConstraintLayout) rootView, textView, recyclerView);
            }
        }
        // If the text is missing, the list is never looked up, so only recycler_text is reported
        // even when both views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
