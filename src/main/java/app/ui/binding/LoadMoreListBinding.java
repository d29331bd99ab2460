/*
 * Binds the load-more list layout, whose root is a LinearLayout rather than a ConstraintLayout,
 * and exposes its LoadMoreRecyclerView and BaseTitleBar. inflate creates the tree and passes it to
 * bind. bind finds both children or throws, naming the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.BaseTitleBar;
import com.garrovia.chat.home.ui.home.widget.LoadMoreRecyclerView;

import res.AppResources;

public final class LoadMoreListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LoadMoreRecyclerView recyclerView;

    @NonNull
    public final BaseTitleBar titleBar;

    public LoadMoreListBinding(@NonNull LinearLayout rootView,
            @NonNull LoadMoreRecyclerView recyclerView, @NonNull BaseTitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // getRoot narrows the ViewBinding return type to LinearLayout, which matches the cast made
        // in bind.
        return rootView;
    }

    @NonNull
    public static LoadMoreListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadMoreListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false as the last argument the inflater does not attach the view, so a true
        // attachToParent is honoured by the separate addView call.
        View root = inflater.inflate(AppResources.Layout.load_more_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadMoreListBinding bind(@NonNull View rootView) {
        // Resolves each required child in turn; the first missing id ends the lookup.
        int id;
        missingId: {
            id = AppResources.IdRes.recycler_view;
            // The recycler view is checked first. If both children are missing, the error names
            // recycler_view, not title_bar.
            LoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppResources.IdRes.title_bar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Casting to LinearLayout means a root of any other type fails with ClassCastException
            // even when both children were found.
            return new LoadMoreListBinding((LinearLayout) rootView, recyclerView, titleBar);
        }
        // The message uses the resource name of the id stored by the failing step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
