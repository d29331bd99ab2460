/*
 * Binds the refresh_list_header layout: a ConstraintLayout root containing a refreshable list that
 * is found by id. inflate builds the tree detached, attaches it when asked and passes it to bind.
 * bind returns the binding or throws, naming the missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrovia.chat.common.view.RefreshEmptyRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feed.detail.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RefreshListHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RefreshEmptyRecyclerView recyclerView;

    public RefreshListHeaderBinding(@NonNull ConstraintLayout root,
                                    @NonNull RefreshEmptyRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListHeaderBinding bind(@NonNull View rootView) {
        // With a single required child, the lookup and its failure are written inline instead of
        // using a labeled block.
        int id = AppResources.ViewIds.refresh_recycler_view;
        RefreshEmptyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            // Example: if no child carries refresh_recycler_view, the message is the fixed prefix
            // followed by that id's full resource name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast runs after the lookup, so a missing child is reported before a wrong root
        // type would be.
        return new RefreshListHeaderBinding((ConstraintLayout) rootView, recyclerView);
    }

    @NonNull
    public static RefreshListHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutIds.refresh_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
