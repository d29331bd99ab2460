/*
 * Gives typed access to the stats_panel layout: a ConstraintLayout root with two ImageViews and
 * four TextViews. The inflate overloads create the layout and send its root to bind. bind finds
 * each child by id in a set order and returns a single instance holding them, or throws a
 * NullPointerException naming the first id absent from the tree.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

public final class StatsPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * icon_image and count_text are ids that other bindings here also look up; each lookup
     * searches only below its own root, so the same id in another layout does not clash.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView summaryText;

    /**
     * Positional and unchecked; the two ImageViews and the four TextViews would compile in any
     * order among themselves, so the call in bind passes them in field order.
     */
    public StatsPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
            @NonNull ImageView badgeImage, @NonNull TextView countText, @NonNull TextView amountText,
            @NonNull TextView totalText, @NonNull TextView summaryText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.countText = countText;
        this.amountText = amountText;
        this.totalText = totalText;
        this.summaryText = summaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatsPanelBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of six nested lookups and read only after the block exits. For
        // example, if amount_text and summary_text are both absent, the search stops at
        // amount_text and that is the name reported.
        missingId: {
            id = AppResources.IdRes.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = AppResources.IdRes.badge_image;
                ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
                if (badgeImage != null) {
                    id = AppResources.IdRes.count_text;
                    TextView countText = ViewBindings.findChildViewById(rootView, id);
                    if (countText != null) {
                        id = AppResources.IdRes.amount_text;
                        TextView amountText = ViewBindings.findChildViewById(rootView, id);
                        if (amountText != null) {
                            id = AppResources.IdRes.total_text;
                            TextView totalText = ViewBindings.findChildViewById(rootView, id);
                            if (totalText != null) {
                                id = AppResources.IdRes.summary_text;
                                TextView summaryText = ViewBindings.findChildViewById(rootView, id);
                                if (summaryText != null) {
                                    // All six children exist; the root cast still throws
                                    // ClassCastException if stats_panel's top element is not a
                                    // ConstraintLayout.
                                    return new StatsPanelBinding((ConstraintLayout) rootView, iconImage, badgeImage, countText, amountText, totalText, summaryText);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the int id into a package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StatsPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a tree with no parent and no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatsPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The parent only supplies layout params to the inflater; attach is false, so attaching,
        // if asked for, happens next.
        View view = inflater.inflate(AppResources.LayoutRes.stats_panel, root, false);
        // attachToRoot true requires a non-null root, since addView is called on it.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
