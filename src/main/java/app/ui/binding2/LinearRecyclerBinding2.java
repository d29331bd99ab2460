/*
 * Binds the linear_recycler layout, a LinearLayout root containing one RecyclerView located by id.
 * bind fails with a NullPointerException naming the id when the list is absent. inflate builds the
 * tree before delegating to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

public final class LinearRecyclerBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public LinearRecyclerBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LinearRecyclerBinding2 bind(@NonNull View rootView) {
        int viewId = AppResources.IdRes.linear_recycler_view;
        // The search covers the descendants of rootView; a null result means the tree lacks
        // linear_recycler_view.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
        if (recyclerView != null) {
            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new LinearRecyclerBinding2((LinearLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static LinearRecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without the root being attached. Attaching is done below
        // only when asked, and then parent must be non-null.
        View root = inflater.inflate(AppResources.LayoutRes.linear_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearRecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
