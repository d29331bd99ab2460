/*
 * Binds the hot-feed item layout: a ConstraintLayout root holding a cover image, a title, a hot
 * marker, a count and a date view. inflate creates the tree detached from the parent, attaches it
 * only on request, then hands it to bind. bind resolves each child by id in a fixed order. It
 * either returns a binding holding all five or throws, naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrovia.chat.common.view.SquareImageView;
import com.garrovia.chat.feed.view.FeedHotView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feed.detail.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FeedHotItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SquareImageView coverView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final FeedHotView hotView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView dateView;

    public FeedHotItemBinding(@NonNull ConstraintLayout root, @NonNull SquareImageView coverView,
                              @NonNull TextView titleView, @NonNull FeedHotView hotView,
                              @NonNull TextView countView, @NonNull TextView dateView) {
        this.root = root;
        this.coverView = coverView;
        this.titleView = titleView;
        this.hotView = hotView;
        this.countView = countView;
        this.dateView = dateView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FeedHotItemBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a break reports the missing one.
        int id;
        // Each lookup stores its id before searching and leaves the labeled block on null. Code
        // after the block runs only on such a break, because a full match returns inside it.
        // Example: if cover_view resolves but content_text does not, id still holds content_text
        // and the message names that resource.
        missingId:
        {
            id = AppResources.ViewIds.cover_view;
            SquareImageView coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            // titleView is taken from the content_text id, not from a title id.
            id = AppResources.ViewIds.content_text;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.hot_view;
            FeedHotView hotView = ViewBindings.findChildViewById(rootView, id);
            if (hotView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.count_view;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.date_view;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a ConstraintLayout
            // throws ClassCastException here, after all children were found.
            return new FeedHotItemBinding((ConstraintLayout) rootView, coverView, titleView, hotView,
                    countView, dateView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FeedHotItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for it. Attaching is left
        // to the addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.feed_hot_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedHotItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
