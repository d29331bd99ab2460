/*
 * Gives typed access to the views of the fragment_recycle layout: a FrameLayout root, a
 * RecyclerView and a TextView. The one-argument inflate creates the tree with no parent and does
 * not attach it. Both paths end in bind, which checks that both children exist before anything is
 * built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class FragmentRecycleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    public FragmentRecycleBinding(@NonNull FrameLayout rootLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The tree is never attached during inflation, so the value returned is the new root and
        // bind can search it. Attaching happens only on request, and then parent must not be null.
        View root = inflater.inflate(AppResources.Layout.fragment_recycle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecycleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecycleBinding bind(@NonNull View rootView) {
        // Lookups run recycler_view first, then empty_text. The binding is built only after both
        // succeed; otherwise the ID held in id when control falls through is the one reported.
        int id = AppResources.IdRes.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = AppResources.IdRes.empty_text;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText != null) {
                return new FragmentRecycleBinding((FrameLayout) rootView, recyclerView, emptyText);
            }
        }
        // Reached only when a lookup returned null. The message uses the resource name of the ID
        // that failed, not the number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
