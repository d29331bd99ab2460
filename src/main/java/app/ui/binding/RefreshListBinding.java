/*
 * Binds the refresh_list layout: a button, a LinearLayout, an included toolbar layout, a
 * SmartRefreshLayout, a RecyclerView and two text views under a ConstraintLayout root. bind walks
 * the ids in a fixed order; when the toolbar view is found it is handed to TextButtonBinding.bind,
 * so the toolbar field exposes that nested binding rather than a bare view. The root is cast to
 * ConstraintLayout only after every lookup passes, and the first missing id is the one named in
 * the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.binding2.TextButtonBinding;
import resources.AppResources;

/**
 * {@code refresh_list} 布局对应的 ViewBinding。
 */
public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final LinearLayout container;

    /**
     * Holds the binding object built over the view found under the toolbar id, not that View
     * itself.
     */
    @NonNull
    public final TextButtonBinding toolbar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView countText;

    public RefreshListBinding(@NonNull ConstraintLayout root, @NonNull Button submitButton,
            @NonNull LinearLayout container, @NonNull TextButtonBinding toolbar,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView list,
            @NonNull TextView emptyText, @NonNull TextView countText) {
        this.root = root;
        this.submitButton = submitButton;
        this.container = container;
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        this.list = list;
        this.emptyText = emptyText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the returned view is its root, not parent; with
        // attachToParent true it is then added manually, which requires parent to be non-null.
        View root = inflater.inflate(AppResources.Layout.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        int id = AppResources.IdRes.submit_button;
        Button submit = ViewBindings.findChildViewById(rootView, id);
        if (submit != null) {
            id = AppResources.IdRes.linear_container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = AppResources.IdRes.toolbar;
                // Read as a plain View because only its presence is checked here; its typed
                // children come from the nested binding.
                View toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // 被包含的子布局单独绑定
                    TextButtonBinding toolbarBinding = TextButtonBinding.bind(toolbar);
                    id = AppResources.IdRes.refresh_layout;
                    SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
                    if (refresh != null) {
                        id = AppResources.IdRes.list;
                        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                        if (list != null) {
                            id = AppResources.IdRes.empty_text;
                            TextView empty = ViewBindings.findChildViewById(rootView, id);
                            if (empty != null) {
                                id = AppResources.IdRes.count_text;
                                TextView total = ViewBindings.findChildViewById(rootView, id);
                                if (total != null) {
                                    return new RefreshListBinding((ConstraintLayout) rootView, submit, container, toolbarBinding, refresh, list, empty, total
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if submit_button, linear_container and toolbar resolve but refresh_layout does
        // not, id holds refresh_layout when the exception is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
