/*
 * Binds the refresh_list2 layout, which is inflated directly into a caller-supplied parent rather
 * than producing its own root. inflate adds the views to the parent and then runs bind over that
 * parent, so root ends up as the parent itself. bind finds a TextView, an included layout that it
 * wraps with TextButtonBinding, a RecyclerView and a SmartRefreshLayout. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.config.AppResources.IdRes;
import app.config.AppResources.LayoutRes;

public final class RefreshListBinding2 implements ViewBinding {
    /**
     * Typed only as View because it is whatever view bind was given, which is the parent in the
     * inflate path.
     */
    @NonNull
    public final View root;

    @NonNull
    public final TextButtonBinding refreshContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyText;

    public RefreshListBinding2(
            @NonNull View view,
            @NonNull TextView textView,
            @NonNull TextButtonBinding refreshContentBinding,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.root = view;
        this.emptyText = textView;
        this.refreshContent = refreshContentBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static RefreshListBinding2 bind(@NonNull View view) {
        // i holds the id being looked up so the throw can name it; the include lookup below is
        // kept as a plain View and not cast.
        int i = IdRes.emptyText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = IdRes.refreshContent;
            View includeView = ViewBindings.findChildViewById(view, i);
            if (includeView != null) {
                // included layout gets its own binding
                TextButtonBinding refreshContent = TextButtonBinding.bind(includeView);
                i = IdRes.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = IdRes.refreshLayout;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
                    if (smartRefreshLayout != null) {
                        return new RefreshListBinding2(view, textView, refreshContent, recyclerView, smartRefreshLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    // the layout is a merge, so its views are added straight into the parent
    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Despite the NonNull annotation, a null parent is checked and rejected with a
        // NullPointerException whose message is parent.
        if (viewGroup != null) {
            // The two-argument inflate attaches the views to the parent; its return value is
            // ignored, and the parent is searched instead.
            layoutInflater.inflate(LayoutRes.refresh_list2, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
