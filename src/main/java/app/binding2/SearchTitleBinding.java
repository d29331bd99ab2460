/*
 * Binds the search-title layout: a ConstraintLayout root with nine children, among them an
 * EditText, a constraint Group, a RecyclerView, a Space and an EditTitleBar. Both inflate
 * overloads pass the inflated root to bind, which resolves each child by id in a fixed order. bind
 * builds the binding only when every lookup succeeds. A failure throws at once with the resource
 * name of the missing id, leaving later ids unchecked.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.EditTitleBar;

import feed.detail.AppResources;

public final class SearchTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final EditText etInput;

    /**
     * A ConstraintLayout Group is itself a view, so it is found by id like the others and must
     * exist for bind to succeed.
     */
    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final ImageView ivEmptyIcon;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final Space spacer;

    @NonNull
    public final EditTitleBar titleBar;

    /**
     * bind fills this from the view with id tvLabel.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * bind fills this from the view with id tvTitle, so that id maps here and not to the field
     * named tvTitle.
     */
    @NonNull
    public final TextView tvTvCenter;

    public SearchTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
            @NonNull EditText etInput, @NonNull Group emptyGroup, @NonNull ImageView ivEmptyIcon,
            @NonNull RecyclerView recyclerList, @NonNull Space spacer,
            @NonNull EditTitleBar titleBar, @NonNull TextView tvTitle, @NonNull TextView tvTvCenter) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.etInput = etInput;
        this.emptyGroup = emptyGroup;
        this.ivEmptyIcon = ivEmptyIcon;
        this.recyclerList = recyclerList;
        this.spacer = spacer;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.tvTvCenter = tvTvCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching yields the inflated root for bind while
        // letting the parent shape its layout params.
        View root = inflater.inflate(AppResources.LayoutIds.searchTitle, parent, false);
        // A true flag needs a non-null parent, and the view is attached before bind checks its
        // children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchTitleBinding bind(@NonNull View rootView) {
        // Each lookup first sets id, so when one returns null the break leaves id on that view's
        // id. For example, a tree lacking only the Space throws with the spacer name after five
        // lookups succeed.
        int id = AppResources.ViewIds.btnCancel;
        missingId: {
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.etInput;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = AppResources.ViewIds.emptyGroup;
            Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptyGroup == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivEmptyIcon;
            ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = AppResources.ViewIds.spacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.titleBar;
            EditTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvLabel;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvTitle;
            TextView tvTvCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvTvCenter == null) {
                break missingId;
            }

            // The argument order must match the parameter order. The adjacent, same-typed
            // TextViews tvTitle and tvTvCenter would otherwise swap silently.
            return new SearchTitleBinding((ConstraintLayout) rootView, btnCancel, etInput, emptyGroup, ivEmptyIcon,
                    recyclerList, spacer, titleBar, tvTitle, tvTvCenter);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
