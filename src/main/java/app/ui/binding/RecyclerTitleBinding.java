/*
 * Binds the recycler_title layout, pairing a RecyclerView with a BaseTitleBar under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which requires both
 * children and reports the first one it cannot find.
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

import com.garrovia.chat.common.widget.BaseTitleBar;

import resources.AppResources;

/**
 * {@code recycler_title} 布局的 ViewBinding 实现。
 */
public final class RecyclerTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final BaseTitleBar titleBar;

    public RecyclerTitleBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list,
                                 @NonNull BaseTitleBar title) {
        this.root = root;
        this.list = list;
        this.titleBar = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attach false keeps the returned view the layout root; attachToParent true
        // then adds it by hand and needs a non-null parent.
        View root = inflater.inflate(AppResources.Layout.recycler_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerTitleBinding bind(@NonNull View rootView) {
        int id = AppResources.IdRes.recycler_list;
        // Looked up first, so if both children are absent the error names recycler_list.
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        if (recycler != null) {
            id = AppResources.IdRes.title_bar;
            // 标题栏控件
            BaseTitleBar title = ViewBindings.findChildViewById(rootView, id);
            // The title is typed BaseTitleBar; a view of another type under title_bar makes the
            // generic lookup throw ClassCastException.
            if (title != null) {
                return new RecyclerTitleBinding((ConstraintLayout) rootView, recycler, title
                );
            }
        }

        // id here is recycler_list if the list was missing, otherwise title_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
