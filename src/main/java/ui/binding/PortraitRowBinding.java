/*
 * Binds the portrait_row layout to typed fields. inflate creates the row from its resource, and
 * bind fetches thirteen views beneath the RelativeLayout root and passes them with the root to the
 * constructor, which fills one final field per argument. Lookups run in a fixed order, and the
 * first absent id ends binding with an exception naming that id, so bind yields either an instance
 * holding every view or none at all.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.PortraitView;
import com.noober.background.view.BLTextView;

import app.R;

public final class PortraitRowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * Looked up in bind by the id row_frame, not by an id matching this field's name.
     */
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final PortraitView portraitFirst;

    @NonNull
    public final PortraitView portraitSecond;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final LinearLayout layoutActions;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView nameText;

    /**
     * BLTextView comes from a third-party background library; the view with badge_text must be
     * that class for the cast in bind to succeed.
     */
    @NonNull
    public final BLTextView badgeText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final View dividerView;

    /**
     * Stores each argument as given with no checks; bind is the path that guarantees none of them
     * is null.
     */
    public PortraitRowBinding(@NonNull RelativeLayout root, @NonNull FrameLayout frameContainer,
            @NonNull PortraitView portraitFirst, @NonNull PortraitView portraitSecond,
            @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
            @NonNull ImageView iconFour, @NonNull LinearLayout layoutActions,
            @NonNull ProgressBar progressBar, @NonNull TextView nameText,
            @NonNull BLTextView badgeText, @NonNull TextView timeText, @NonNull View dividerView) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.portraitFirst = portraitFirst;
        this.portraitSecond = portraitSecond;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.layoutActions = layoutActions;
        this.progressBar = progressBar;
        this.nameText = nameText;
        this.badgeText = badgeText;
        this.timeText = timeText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PortraitRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the row's root layout attributes that need a parent
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortraitRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only supplies layout parameters here and must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.portrait_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortraitRowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Each step sets id before its lookup, so after a break id is the one that failed; with
        // icon_two and time_text both absent, icon_two is reported because it is checked first.
        missingId: {
            id = R.id.row_frame;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.portrait_first;
            PortraitView portraitFirst = ViewBindings.findChildViewById(rootView, id);
            if (portraitFirst == null) {
                break missingId;
            }

            id = R.id.portrait_second;
            PortraitView portraitSecond = ViewBindings.findChildViewById(rootView, id);
            if (portraitSecond == null) {
                break missingId;
            }

            id = R.id.icon_one;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.icon_two;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.icon_three;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.icon_four;
            ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = R.id.layout_actions;
            LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
            if (layoutActions == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.badge_text;
            // The local's declared type fixes the cast, so a view with badge_text that is not a
            // BLTextView throws ClassCastException rather than counting as missing.
            BLTextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.divider_view;
            // Declared as a plain View, so any view class with the divider_view id passes.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout and runs only after all thirteen
            // lookups succeed; arguments follow the constructor's order, where several share a
            // type and a swap would still compile.
            return new PortraitRowBinding((RelativeLayout) rootView, frameContainer, portraitFirst,
                    portraitSecond, iconOne, iconTwo, iconThree, iconFour, layoutActions,
                    progressBar, nameText, badgeText, timeText, dividerView);
        }
        // Reached only through a break; getResourceName turns the failing id into its resource
        // name for the message, or throws Resources.NotFoundException if the id has none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
