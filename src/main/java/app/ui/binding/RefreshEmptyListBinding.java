/*
 * Binds the refresh-empty list layout: a ConstraintLayout root with a RefreshEmptyRecyclerView and
 * a BLTextView for the empty hint. inflate turns the refresh_empty_list layout into a view tree
 * and hands it to bind. bind resolves the two children in order and either builds the binding or
 * throws with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.RefreshEmptyRecyclerView;
import com.noober.background.view.BLTextView;

import res.AppResources;

public final class RefreshEmptyListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RefreshEmptyRecyclerView recyclerView;

    @NonNull
    public final BLTextView emptyText;

    public RefreshEmptyListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RefreshEmptyRecyclerView recyclerView, @NonNull BLTextView emptyText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshEmptyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout parameters; attaching happens below through addView,
        // and only when requested.
        View root = inflater.inflate(AppResources.Layout.refresh_empty_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshEmptyListBinding bind(@NonNull View rootView) {
        // Resolves each required child in turn; the first missing id ends the lookup.
        int id;
        missingId: {
            id = AppResources.IdRes.refresh_layout;
            // The RefreshEmptyRecyclerView is found under refresh_layout, the same id
            // RefreshListBinding4 uses for a SmartRefreshLayout. Each lookup is confined to its
            // own root, so the shared id does not clash.
            RefreshEmptyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppResources.IdRes.empty_hint_text;
            // The hint text is looked up only after the recycler view succeeds. A missing recycler
            // view therefore hides whether empty_hint_text exists.
            BLTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new RefreshEmptyListBinding((ConstraintLayout) rootView, recyclerView, emptyText);
        }
        // id names the lookup that broke out, and getResourceName makes it readable in the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
