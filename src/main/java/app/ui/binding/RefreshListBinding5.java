/*
 * Binds the three views of a refresh-list layout whose root is a FrameLayout: a
 * SmartRefreshLayout, a RecyclerView and a TextView. inflate creates the tree and hands it to
 * bind. bind resolves the ids in constructor order and throws on the first one that is absent, so
 * an instance always holds all three views.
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

public final class RefreshListBinding5 implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Parameter order (refreshLayout, list, emptyText) follows the lookup order in bind, not the
     * order the fields are declared in. The three types differ, so a call with the arguments in
     * the wrong order fails to compile.
     */
    public RefreshListBinding5(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView list, @NonNull TextView emptyText) {
        this.root = rootView;
        this.emptyText = emptyText;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached during inflation. The optional addView below does that, and
        // it needs a non-null parent.
        View root = inflater.inflate(AppResources.Layout.refreshList5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding5 bind(@NonNull View rootView) {

        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = AppResources.IdRes.refreshLayout;
            // Matches a descendant of rootView at any depth, but never rootView itself.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = AppResources.IdRes.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The FrameLayout cast is tried only after all three lookups pass, so a wrong root
            // type shows up here as ClassCastException.
            return new RefreshListBinding5((FrameLayout) rootView, refreshLayout, list, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
