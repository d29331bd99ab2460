/*
 * Inflates or wraps the hot_images layout and holds its five child views along with its
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up the children in a fixed
 * order and stops at the first one that is missing. It then throws, naming that view's resource,
 * so a layout edit that drops or renames an id fails when the view is bound, not later when a
 * field is used.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.feed.view.FeedHotView;

import feed.R;

/**
 * View binding for a hot post with several images (hot_images): title, content, review, the
 * bless button and the image grid.
 */
public final class HotImagesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView reviewView;

    @NonNull
    public final FeedHotView hotView;

    @NonNull
    public final RecyclerView photoList;

    public HotImagesBinding(@NonNull ConstraintLayout root, @NonNull TextView tvTitle,
            @NonNull TextView contentView, @NonNull TextView reviewView,
            @NonNull FeedHotView hotView, @NonNull RecyclerView photoList) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.contentView = contentView;
        this.reviewView = reviewView;
        this.hotView = hotView;
        this.photoList = photoList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HotImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added by hand, so the inflated root, not the parent,
        // goes to bind. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.hot_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotImagesBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so on a break it still holds the id that was not found.
        // For example, if review_view is missing, the message names review_view, and hot_view and
        // photo_list are never searched.
        int id;
        // Leaving this block by break reaches the throw. Only the path where every view is found
        // returns from inside the block.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.content_view;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.review_view;
            TextView reviewView = ViewBindings.findChildViewById(rootView, id);
            if (reviewView == null) {
                break missingId;
            }

            id = R.id.hot_view;
            FeedHotView hotView = ViewBindings.findChildViewById(rootView, id);
            if (hotView == null) {
                break missingId;
            }

            id = R.id.photo_list;
            RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
            if (photoList == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout for this cast.
            return new HotImagesBinding((ConstraintLayout) rootView, tvTitle, contentView,
                    reviewView, hotView, photoList);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
