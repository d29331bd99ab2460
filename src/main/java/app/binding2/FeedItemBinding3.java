/*
 * Binds the third feed item layout: a ConstraintLayout root whose children are exposed as fields.
 * These cover a user header (avatar, name, age, city, gender icon, VIP and level images), the post
 * body (expandable text, photo list, cover and photo images), an action row and a nested video
 * player layout. inflate creates the tree without attaching it, adds it to the parent on request
 * and passes it to bind. bind looks up each child in a fixed order and wraps the content_layout
 * child in its own VideoPlayerBinding. It either returns a complete binding or throws, naming the
 * first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.garrovia.chat.common.view.PhotoRV;
import com.garrovia.chat.common.view.PortraitView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feed.detail.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FeedItemBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A constraint helper from the layout. It is held so callers can reach it, though a Barrier
     * draws nothing itself.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Resolved from the portrait_view id.
     */
    @NonNull
    public final PortraitView avatarView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final ImageView vipImage;

    @NonNull
    public final ImageView levelImage;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * A nested binding built over the content_layout child, not a view itself.
     */
    @NonNull
    public final VideoPlayerBinding contentBinding;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final PhotoRV photoList;

    @NonNull
    public final ExpandableTextView contentText;

    /**
     * Resolved from subtitle_view, and tagView below comes from detail_view. The field names
     * differ from the ids they are looked up by.
     */
    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView ageView;

    @NonNull
    public final TextView cityView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView distanceView;

    @NonNull
    public final TextView tagView;

    @NonNull
    public final ImageView genderIcon;

    public FeedItemBinding3(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
                            @NonNull PortraitView avatarView, @NonNull ImageView coverImage,
                            @NonNull ImageView photoImage, @NonNull ImageView vipImage,
                            @NonNull ImageView levelImage, @NonNull LinearLayout actionLayout,
                            @NonNull FrameLayout frameLayout,
                            @NonNull VideoPlayerBinding contentBinding,
                            @NonNull ImageView moreImage, @NonNull PhotoRV photoList,
                            @NonNull ExpandableTextView contentText, @NonNull TextView nameView,
                            @NonNull TextView ageView, @NonNull TextView cityView,
                            @NonNull TextView timeView, @NonNull TextView distanceView,
                            @NonNull TextView tagView, @NonNull ImageView genderIcon) {
        this.root = root;
        this.barrier = barrier;
        this.avatarView = avatarView;
        this.coverImage = coverImage;
        this.photoImage = photoImage;
        this.vipImage = vipImage;
        this.levelImage = levelImage;
        this.actionLayout = actionLayout;
        this.frameLayout = frameLayout;
        this.contentBinding = contentBinding;
        this.moreImage = moreImage;
        this.photoList = photoList;
        this.contentText = contentText;
        this.nameView = nameView;
        this.ageView = ageView;
        this.cityView = cityView;
        this.timeView = timeView;
        this.distanceView = distanceView;
        this.tagView = tagView;
        this.genderIcon = genderIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FeedItemBinding3 bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a break reports the missing one.
        int id;
        // Every lookup writes id first, so a break leaves id set to the view that was not found.
        // Example: if barrier through frame_layout resolve but content_layout is absent, id holds
        // content_layout when the break fires. That name is reported and no later view is
        // searched.
        missingId:
        {
            id = AppResources.ViewIds.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = AppResources.ViewIds.portrait_view;
            PortraitView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.photo_image;
            ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.vip_image;
            ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
            if (vipImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.level_image;
            ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
            if (levelImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.action_layout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.content_layout;
            // Only the presence of this child is checked here. The found view is then handed to
            // VideoPlayerBinding.bind, and anything that call throws leaves this method directly
            // instead of going through the missing-id message below.
            View contentBinding = ViewBindings.findChildViewById(rootView, id);
            if (contentBinding == null) {
                break missingId;
            }
            VideoPlayerBinding binding6 = VideoPlayerBinding.bind(contentBinding);

            id = AppResources.ViewIds.more_image;
            ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
            if (moreImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.photo_list;
            PhotoRV photoList = ViewBindings.findChildViewById(rootView, id);
            if (photoList == null) {
                break missingId;
            }

            // This is the same id FeedHotItemBinding reads as its title, here typed as an
            // ExpandableTextView.
            id = AppResources.ViewIds.content_text;
            ExpandableTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.subtitle_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.age_view;
            TextView ageView = ViewBindings.findChildViewById(rootView, id);
            if (ageView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.city_view;
            TextView cityView = ViewBindings.findChildViewById(rootView, id);
            if (cityView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.time_view;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.distance_view;
            TextView distanceView = ViewBindings.findChildViewById(rootView, id);
            if (distanceView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.detail_view;
            TextView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.gender_icon;
            ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
            if (genderIcon == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The unchecked root cast assumes the
            // feed_item3 root is a ConstraintLayout and throws ClassCastException otherwise.
            return new FeedItemBinding3((ConstraintLayout) rootView, barrier, avatarView, coverImage,
                    photoImage, vipImage, levelImage, actionLayout, frameLayout, binding6, moreImage,
                    photoList, contentText, nameView, ageView, cityView, timeView, distanceView, tagView,
                    genderIcon);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FeedItemBinding3 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params, since attachment is the separate addView step. That
        // step throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(AppResources.LayoutIds.feed_item3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view gets no parent-derived layout params and stays unattached.
        return inflate(inflater, null, false);
    }
}
