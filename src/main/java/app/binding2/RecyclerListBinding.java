/*
 * Binds a layout whose root view is itself a RecyclerView, so no child lookup happens. bind casts
 * the root and stores the same object as both rootView and list. inflate supplies that root,
 * optionally attaching it to a parent first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import feed.detail.AppResources;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView list;

    public RecyclerListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutIds.recyclerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // This explicit check raises a NullPointerException naming rootView before the cast. A
        // root that is not a RecyclerView throws ClassCastException on the next line.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView list = (RecyclerView) rootView;

        // Both fields receive one instance, so changes made through list change the view that
        // getRoot returns.
        return new RecyclerListBinding(list, list);
    }
}
