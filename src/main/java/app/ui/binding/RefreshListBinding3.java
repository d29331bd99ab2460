/*
 * Binds the refresh_list_3 layout, giving non-null access to its ConstraintLayout root, a
 * SmartRefreshLayout, a RecyclerView, a BaseTitleBar and a status TextView. The inflate overloads
 * produce the tree and pass it to bind. bind resolves the four children by id in order and throws
 * naming the first one absent. RefreshPageBinding makes the same lookups for the refresh_page
 * layout.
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

public final class RefreshListBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Must be a BaseTitleBar under title_bar. bind only checks that it exists and does not
     * configure it.
     */
    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView statusText;

    public RefreshListBinding3(@NonNull ConstraintLayout root, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull BaseTitleBar titleBar, @NonNull TextView statusText) {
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
    public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent lets the inflater build matching layout params, while addView does any
        // attaching. attachToParent true with a null parent therefore fails at addView.
        View root = inflater.inflate(AppResources.Layout.refresh_list_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding3 bind(@NonNull View rootView) {
        int id;
        // The id is set before each search, so a null result breaks out with id naming that view.
        // For example, refresh_layout and recycler_view found but title_bar missing gives a
        // message naming title_bar, and status_text is never searched.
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
                            // Reached only if all four lookups return non-null. The root cast here
                            // throws ClassCastException if refresh_list_3's root is not a
                            // ConstraintLayout.
                            return new RefreshListBinding3((ConstraintLayout) rootView, refreshLayout, recyclerView, titleBar, statusText);
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName returns the full package:type/entry form of the failed id, which is
        // appended to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
