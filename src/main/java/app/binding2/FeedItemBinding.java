/*
 * Holds direct references to every view of one feed item layout, so callers can use them without
 * looking views up again. `bind` finds each required child by id in a fixed order and wraps the
 * video area in its own `VideoPlayerBinding`. It throws as soon as one lookup fails, and only if
 * every lookup succeeds does it build the binding. `inflate` creates the layout from its resource,
 * attaches it to a parent if asked, and passes the new root to `bind`. After construction every
 * field is final and non-null, and the object holds no other state.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.garrovia.chat.common.view.PhotoRV;
import com.garrovia.chat.common.view.PortraitView;

import feed.detail.AppResources;

public final class FeedItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final FrameLayout mediaFrame;

    /**
     * This field is a nested binding rather than a `View`. `bind` finds the container for the
     * video area and passes it to `VideoPlayerBinding.bind`, so the player and its child views are
     * reached through `videoPart`'s own fields.
     */
    @NonNull
    public final VideoPlayerBinding videoPart;

    @NonNull
    public final PortraitView portrait;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ExpandableTextView contentText;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final PhotoRV photoList;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView coverImage;

    /**
     * Callers pass arguments by position, and this parameter order differs from the order the
     * fields are declared in. Many neighbouring parameters share a type (`ImageView`, `TextView`),
     * so swapping two of them still compiles and binds the wrong views. `bind` shows the order
     * that must be kept.
     */
    public FeedItemBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
            @NonNull PortraitView portrait, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull ImageView badge,
            @NonNull ImageView statusIcon, @NonNull LinearLayout actionRow,
            @NonNull FrameLayout mediaFrame, @NonNull VideoPlayerBinding videoPart,
            @NonNull ImageView moreIcon, @NonNull PhotoRV photoList,
            @NonNull ExpandableTextView contentText, @NonNull TextView nameText,
            @NonNull TextView timeText, @NonNull TextView titleText,
            @NonNull TextView tagText, @NonNull TextView countText,
            @NonNull TextView ageText, @NonNull TextView locationText,
            @NonNull ImageView coverImage) {
        this.root = root;
        this.barrier = barrier;
        this.badge = badge;
        this.actionRow = actionRow;
        this.leftIcon = leftIcon;
        this.mediaFrame = mediaFrame;
        this.videoPart = videoPart;
        this.portrait = portrait;
        this.rightIcon = rightIcon;
        this.statusIcon = statusIcon;
        this.contentText = contentText;
        this.moreIcon = moreIcon;
        this.nameText = nameText;
        this.photoList = photoList;
        this.timeText = timeText;
        this.titleText = titleText;
        this.locationText = locationText;
        this.ageText = ageText;
        this.tagText = tagText;
        this.countText = countText;
        this.coverImage = coverImage;
    }

    /**
     * Returns the same `ConstraintLayout` that `bind` cast and stored. This is the view that
     * `inflate` attaches to a parent and that callers add to their hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Every required id is looked up in turn, and the first miss jumps out of the labelled block
     * to the exception. A `ClassCastException` can come from two places: a found view whose class
     * does not match the type of its local, or a `rootView` that is not a `ConstraintLayout`.
     */
    @NonNull
    public static FeedItemBinding bind(@NonNull View rootView) {
        // `id` is declared outside the block so that, after a `break`, it still holds the id that
        // failed, and the error message can name it.
        int id;
        missingId: {
            id = AppResources.ViewIds.barrier;
            // `ViewBindings.findChildViewById` searches the views under `rootView`, not `rootView`
            // itself, and returns null when nothing matches. Assigning the result to a typed local
            // casts it to that type.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = AppResources.ViewIds.portraitView;
            PortraitView portrait = ViewBindings.findChildViewById(rootView, id);
            if (portrait == null) {
                break missingId;
            }

            id = AppResources.ViewIds.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.badgeIcon;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.actionRow;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = AppResources.ViewIds.mediaFrame;
            FrameLayout mediaFrame = ViewBindings.findChildViewById(rootView, id);
            if (mediaFrame == null) {
                break missingId;
            }

            id = AppResources.ViewIds.videoPart;
            // The container is kept as a plain `View` because only the nested `bind` reads it.
            View videoPart = ViewBindings.findChildViewById(rootView, id);
            if (videoPart == null) {
                break missingId;
            }
            // If a view inside the video area is missing, `VideoPlayerBinding.bind` throws its own
            // `NullPointerException`. That exception propagates straight out of this method, so
            // the later lookups here never run.
            VideoPlayerBinding _videoPart = VideoPlayerBinding.bind(videoPart);

            id = AppResources.ViewIds.moreIcon;
            ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.photoList;
            PhotoRV photoList = ViewBindings.findChildViewById(rootView, id);
            if (photoList == null) {
                break missingId;
            }

            id = AppResources.ViewIds.contentText;
            ExpandableTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // From here on the field names differ from the ids: `titleText` is read from
            // `infoText`, `tagText` from `labelText`, `countText` from `actionText`, `ageText`
            // from `detailText`, and `locationText` from `countText`. Renaming either side means
            // checking this mapping.
            id = AppResources.ViewIds.infoText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.labelText;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.actionText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.detailText;
            TextView ageText = ViewBindings.findChildViewById(rootView, id);
            if (ageText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.countText;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            return new FeedItemBinding((ConstraintLayout) rootView, barrier, portrait, leftIcon,
                    rightIcon, badge, statusIcon,actionRow, mediaFrame, _videoPart,
                    moreIcon, photoList, contentText, nameText, timeText, titleText, tagText, countText, ageText,locationText,
                    coverImage);
        }
        // Example: `barrier` is found but `portraitView` is missing. Then `id` still holds the
        // `portraitView` id, the code breaks out of the block, and `getResourceName` turns that id
        // into a `package:type/name` string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with `attachToRoot` false still uses `parent` to build the root's
        // `LayoutParams`, and it returns the layout root instead of the parent. `bind` needs that
        // root.
        View root = inflater.inflate(AppResources.LayoutIds.feedItem, parent, false);
        // When `attachToParent` is true, `parent` must be non-null, because `addView` is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the `layout_` attributes on the layout root are not turned into
        // `LayoutParams`. The caller must supply them when adding the view.
        return inflate(inflater, null, false);
    }
}
