/*
 * Binds the refresh_page layout to a ConstraintLayout root, a SmartRefreshLayout, a RecyclerView,
 * a BaseTitleBar and a status TextView, all non-null once built. inflate creates the tree and
 * hands it to bind, which searches the children by id in a fixed order. bind returns a filled
 * instance or throws naming the first missing id. Apart from the layout inflated, the lookups
 * match RefreshListBinding3.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.BaseTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.AppResources;

public final class RefreshPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BaseTitleBar titleBar;

    /**
     * Filled from status_text, the last lookup, so it is searched only after the other three were
     * found.
     */
    @NonNull
    public final TextView statusText;

    public RefreshPageBinding(@NonNull ConstraintLayout root, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull BaseTitleBar titleBar, @NonNull TextView statusText) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at inflation, and attaching is done by
        // addView. Passing attachToParent true requires a non-null parent.
        View root = inflater.inflate(AppResources.Layout.refresh_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshPageBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id first, so falling through to the break leaves id on the first
        // absent view. For example, if refresh_layout is missing, the message names refresh_layout
        // and no other lookup runs.
        missingId: {
            id = AppResources.IdRes.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
                id = AppResources.IdRes.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = AppResources.IdRes.title_bar;
                    BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                    if (titleBar != null) {
                        id = AppResources.IdRes.status_text;
                        TextView statusText = ViewBindings.findChildViewById(rootView, id);
                        if (statusText != null) {
                            // The cast to ConstraintLayout happens only after all four children
                            // resolve; any other root type throws ClassCastException.
                            return new RefreshPageBinding((ConstraintLayout) rootView, refreshLayout, recyclerView, titleBar, statusText);
                        }
                    }
                }
            }
            break missingId;
        }
        // Turns the failed id into its full resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
