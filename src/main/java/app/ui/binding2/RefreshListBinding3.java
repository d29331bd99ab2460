/*
 * Binds layout base_refresh_list2: a LinearLayout root holding a RefreshEmptyRecyclerView and a
 * BaseTitleBar. inflate inflates unattached, adds the root to the parent when asked, and calls
 * bind. bind looks up the list first and then the title bar, and throws with the resource name of
 * the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.R;

import com.garrovia.chat.common.view.RefreshEmptyRecyclerView;
import com.garrovia.chat.common.widget.BaseTitleBar;

public final class RefreshListBinding3 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RefreshEmptyRecyclerView recyclerView;

    @NonNull
    public final BaseTitleBar titleBar;

    public RefreshListBinding3(@NonNull LinearLayout rootView,
                               @NonNull RefreshEmptyRecyclerView recyclerView, @NonNull BaseTitleBar titleBar) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root has no LayoutParams until it is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the layout root. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.base_refresh_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding3 bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the missing view.
        int id;
        missingId:
        {
            // The ids here are camel-case names, recyclerView and titleBar, and the lookup order
            // decides which is reported when both are missing.
            id = R.id.recyclerView;
            RefreshEmptyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new RefreshListBinding3((LinearLayout) rootView, recyclerView, titleBar);
        }
        // Reached only through a break, with id holding the failed lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
