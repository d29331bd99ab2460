/*
 * Holds typed references to every view of a user card layout so they can be used without repeated
 * lookups. `bind` finds each required child by id in a fixed order, wraps the video area in a
 * nested `VideoPlayerBinding`, and throws on the first id it cannot find. `inflate` creates the
 * layout from its resource, attaches it if asked, and passes the root to `bind`. Once built, the
 * object stores only these final, non-null references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrovia.chat.common.view.PhotoRV;
import com.garrovia.chat.common.view.PortraitView;
import com.garrovia.chat.common.view.UserSexView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

import feed.detail.AppResources;

public final class UserCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * This field is a nested binding, not a view, so the player and its children are reached
     * through `videoPart`'s fields. It is built by `VideoPlayerBinding.bind` from the container
     * `bind` finds.
     */
    @NonNull
    public final VideoPlayerBinding videoPart;

    @NonNull
    public final PortraitView portrait;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final BLView cardView;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final PhotoRV photoList;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final UserSexView sexView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final BLTextView followButton;

    /**
     * Arguments are matched by position, and this order differs from the field order. Several
     * neighbouring parameters share a type, such as the `ImageView` icons and the `TextView`
     * texts, so a swap compiles but binds the wrong view. `bind`'s constructor call is the
     * reference for the order.
     */
    public UserCardBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
            @NonNull PortraitView portrait, @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo, @NonNull ImageView badge,
            @NonNull ImageView statusIcon, @NonNull LinearLayout actionRow,
            @NonNull VideoPlayerBinding videoPart, @NonNull LottieAnimationView lottieView,
            @NonNull ImageView moreIcon, @NonNull PhotoRV photoList,
            @NonNull TextView nameText, @NonNull TextView timeText,
            @NonNull TextView ageText, @NonNull TextView genderText,
            @NonNull BLTextView followButton, @NonNull TextView tagText,
            @NonNull TextView countText, @NonNull UserSexView sexView,
            @NonNull BLView cardView, @NonNull ImageView coverImage) {
        this.root = root;
        this.barrier = barrier;
        this.badge = badge;
        this.actionRow = actionRow;
        this.lottieView = lottieView;
        this.videoPart = videoPart;
        this.portrait = portrait;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.statusIcon = statusIcon;
        this.cardView = cardView;
        this.moreIcon = moreIcon;
        this.nameText = nameText;
        this.photoList = photoList;
        this.timeText = timeText;
        this.followButton = followButton;
        this.ageText = ageText;
        this.genderText = genderText;
        this.tagText = tagText;
        this.countText = countText;
        this.sexView = sexView;
        this.coverImage = coverImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each lookup sets `id` first, so when a check breaks out of the labelled block, the exception
     * below names the view that was missing. A view whose class does not match its local's type
     * fails with `ClassCastException` instead.
     */
    @NonNull
    public static UserCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.ViewIds.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = AppResources.ViewIds.portraitView;
            PortraitView portrait = ViewBindings.findChildViewById(rootView, id);
            if (portrait == null) {
                break missingId;
            }

            // Field names do not follow the ids here: `iconOne` comes from `rightIcon` and
            // `iconTwo` from `sideIcon`. Later, `nameText` comes from `contentText`, `ageText`
            // from `infoText`, `genderText` from `labelText`, and `tagText` from `detailText`.
            id = AppResources.ViewIds.rightIcon;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = AppResources.ViewIds.sideIcon;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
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

            id = AppResources.ViewIds.videoPart;
            // Kept as a plain `View` because only the nested `bind` reads it.
            View videoPart = ViewBindings.findChildViewById(rootView, id);
            if (videoPart == null) {
                break missingId;
            }
            // A view missing inside the video area makes the nested `bind` throw its own
            // exception. That exception leaves this method at once, before `lottieView` and the
            // later views are checked.
            VideoPlayerBinding _videoPart = VideoPlayerBinding.bind(videoPart);

            id = AppResources.ViewIds.lottieView;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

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
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.infoText;
            TextView ageText = ViewBindings.findChildViewById(rootView, id);
            if (ageText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.labelText;
            TextView genderText = ViewBindings.findChildViewById(rootView, id);
            if (genderText == null) {
                break missingId;
            }
            id = AppResources.ViewIds.actionText;
            // The `actionText` view must actually be a `BLTextView` for this card. A plain
            // `TextView` under that id fails the assignment with `ClassCastException`.
            BLTextView followButton = ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.detailText;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.sexView;
            // The local is named `userSexView`, but it is stored in the `sexView` field.
            UserSexView userSexView = ViewBindings.findChildViewById(rootView, id);
            if (userSexView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardBackground;
            BLView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            // The root cast happens only after all twenty child lookups have succeeded. A root of
            // another class fails here with `ClassCastException`.
            return new UserCardBinding((ConstraintLayout) rootView, barrier, portrait, iconOne, iconTwo, badge, statusIcon,
                    actionRow, _videoPart,lottieView,
                    moreIcon, photoList, nameText, timeText, ageText, genderText,followButton, tagText, countText,userSexView, cardView,
                    coverImage);
        }
        // Example: if `lottieView` is absent while the earlier views are present, `id` holds the
        // `lottieView` id when the code breaks out, and `getResourceName` gives its
        // `package:type/name` for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // `attachToRoot` is false so that the layout root is returned for `bind`. The parent only
        // supplies `LayoutParams`.
        View root = inflater.inflate(AppResources.LayoutIds.userCard, parent, false);
        // The caller must pass a non-null `parent` whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's `layout_` attributes are not applied. The caller sets
        // `LayoutParams` when adding the view.
        return inflate(inflater, null, false);
    }
}
