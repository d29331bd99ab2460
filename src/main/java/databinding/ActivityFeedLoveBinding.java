/*
 * Binds the love-post page layout: inflate builds the tree, and bind looks up nine views in a
 * fixed order and throws with the first missing one's name. Every field of a built binding is
 * therefore non-null, and callers read the views through it instead of repeating lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.RefreshEmptyRecyclerView;
import com.garrovia.chat.common.widget.BaseTitleBar;
import com.google.android.material.appbar.AppBarLayout;

import res.R;

/**
 * View binding for the confession wall (activity_feed_love): a collapsing header with cover,
 * head image, title, description and view count, the title bar, and the list of love posts.
 */
public final class ActivityFeedLoveBinding implements ViewBinding {
    /**
     * The layout's root view itself, set from the cast in bind rather than looked up by id.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvViewNum;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RefreshEmptyRecyclerView refreshLayout;

    /**
     * Stores the views as given, without checks; bind is the method here that checks each one
     * before calling this.
     */
    public ActivityFeedLoveBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appbar,
            @NonNull ConstraintLayout layoutTop, @NonNull ImageView ivHead, @NonNull TextView tvTitle,
            @NonNull TextView tvDesc, @NonNull TextView tvViewNum, @NonNull BaseTitleBar titleBar,
            @NonNull ImageView ivBack, @NonNull RefreshEmptyRecyclerView refreshLayout) {
        this.root = root;
        this.appbar = appbar;
        this.layoutTop = layoutTop;
        this.ivHead = ivHead;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.tvViewNum = tvViewNum;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFeedLoveBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created without container layout params and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedLoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false lets the parent supply layout params only. Attaching is done by
        // hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_feed_love, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedLoveBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the id
        // that failed.
        int id;
        missingId: {
            // Each step assigns id before its lookup; with that order swapped, the error would
            // name the previous view.
            id = R.id.appbar;
            // findChildViewById searches the root's descendants, not the root view itself.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.layout_top;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Suppose tv_desc is missing. The checks up to tv_title pass, id is set to
            // R.id.tv_desc, and the break skips the return. The exception then names that id.
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_view_num;
            TextView tvViewNum = ViewBindings.findChildViewById(rootView, id);
            if (tvViewNum == null) {
                break missingId;
            }

            id = R.id.title_bar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            RefreshEmptyRecyclerView refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only when all nine views were found; the root must be a CoordinatorLayout or
            // the cast throws.
            return new ActivityFeedLoveBinding((CoordinatorLayout) rootView, appbar, layoutTop, ivHead,
                    tvTitle, tvDesc, tvViewNum, titleBar, ivBack, refreshLayout);
        }
        // Reachable only through a break, with id naming the first view that was missing.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
