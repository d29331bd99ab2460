/*
 * Gives typed access to the views of the fragment_list layout: a FrameLayout root, a
 * SmartRefreshLayout, a RecyclerView and a TextView. Both inflate overloads create the view tree
 * and delegate to bind. bind resolves the three children in a fixed order and builds the binding
 * only when all of them are found, so every field of an instance refers to a real view.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resources.AppResources;

public final class FragmentListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    public FragmentListBinding(@NonNull FrameLayout rootLayout, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching keeps its layout params but returns the
        // new root itself. addView then attaches it only when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(AppResources.Layout.fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null the throw below still
        // holds that view's ID. For example, if refresh_layout and recycler_view are found but
        // empty_text is not, the message names empty_text.
        int id = AppResources.IdRes.refresh_layout;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout != null) {
            id = AppResources.IdRes.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = AppResources.IdRes.empty_text;
                TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (emptyText != null) {
                    // The root is cast to FrameLayout, so a layout with another root type fails
                    // here with ClassCastException rather than with the NullPointerException
                    // below.
                    return new FragmentListBinding((FrameLayout) rootView, refreshLayout, recyclerView, emptyText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
