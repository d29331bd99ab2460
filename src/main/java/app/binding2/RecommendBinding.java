/*
 * Holds typed references to the views of one recommendation item, so callers can use them without
 * repeated lookups. `bind` checks the required children one by one and throws on the first id it
 * cannot find. `inflate` creates the layout from its resource and hands the root to `bind`. The
 * resulting object only stores the views it was given.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.PortraitView;
import com.garrovia.chat.common.view.RecommendView;

import feed.detail.AppResources;

public final class RecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final PortraitView portrait;

    @NonNull
    public final RecommendView recommendView;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    /**
     * Arguments are taken by position, and this order is not the field order. `titleText`,
     * `subtitleText`, `tagText`, `priceText` and `countText` are all `TextView`, so swapping any
     * two compiles and silently binds the wrong views.
     */
    public RecommendBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
            @NonNull PortraitView portrait, @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo, @NonNull ImageView badge,
            @NonNull RecommendView recommendView,@NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView tagText, @NonNull TextView priceText, @NonNull TextView countText) {
        this.root = root;
        this.barrier = barrier;
        this.badge = badge;
        this.portrait = portrait;
        this.recommendView = recommendView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.titleText = titleText;
        this.countText = countText;
        this.tagText = tagText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The lookups run in the same order as the constructor parameters. `id` stays set to the last
     * id tried, so a miss reports exactly that view. A view of an unexpected class fails with
     * `ClassCastException` at its assignment.
     */
    @NonNull
    public static RecommendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.ViewIds.headerBarrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = AppResources.ViewIds.portraitView;
            PortraitView portrait = ViewBindings.findChildViewById(rootView, id);
            if (portrait == null) {
                break missingId;
            }

            id = AppResources.ViewIds.firstIcon;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = AppResources.ViewIds.secondIcon;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            // `badge` is read from the `cornerIcon` id. Further down, `tagText` comes from
            // `descText` and `priceText` from `infoText`, so the field names do not follow the
            // ids.
            id = AppResources.ViewIds.cornerIcon;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = AppResources.ViewIds.recommendView;
            RecommendView recommendView = ViewBindings.findChildViewById(rootView, id);
            if (recommendView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.descText;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.infoText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }


            // The cast requires the layout root to be a `ConstraintLayout`. It runs only after
            // every child lookup has succeeded.
            return new RecommendBinding((ConstraintLayout) rootView, barrier, portrait, iconOne, iconTwo, badge, recommendView,titleText,
                    subtitleText, tagText, priceText, countText);
        }
        // Example: if every view up to `subtitleText` is found but `descText` is missing, `id`
        // holds the `descText` id, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // `attachToRoot` is false so that the layout root, not the parent, comes back for `bind`.
        // The parent is still used to build the root's `LayoutParams`.
        View root = inflater.inflate(AppResources.LayoutIds.recommendItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's `layout_` attributes are not applied. The caller sets
        // `LayoutParams` when it adds the view.
        return inflate(inflater, null, false);
    }
}
