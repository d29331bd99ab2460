/*
 * Binds the item_player_card layout: a ConstraintLayout root with a cover image, an avatar image,
 * a title, an action BLTextView, a subtitle, an ExoPlayer StyledPlayerView and a divider. inflate
 * creates the tree and hands it to bind. bind looks each child up by id and either returns the
 * binding or throws naming the first missing id. The binding only holds the player view and
 * attaches no player to it.
 */
package app.ui.binding;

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

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.noober.background.view.BLTextView;

import res.R;

public final class PlayerCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final BLTextView actionButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final View divider;

    /**
     * The parameters follow the field order exactly, and bind passes them the same way.
     */
    public PlayerCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage, @NonNull ImageView avatarImage,
                             @NonNull TextView titleText, @NonNull BLTextView actionButton, @NonNull TextView subtitleText,
                             @NonNull StyledPlayerView playerView, @NonNull View divider) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.playerView = playerView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerCardBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. For example, if player_card_action is absent, id
        // stays at that value and the exception names it.
        int id = R.id.player_card_cover;
        ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (coverImage != null) {
            // R.id.iv_avatar is shared with MediaCardBinding, where it also marks an ImageView.
            id = R.id.iv_avatar;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                id = R.id.player_card_title;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.player_card_action;
                    BLTextView actionButton = (BLTextView) ViewBindings.findChildViewById(rootView, id);
                    if (actionButton != null) {
                        // subtitleText is found under R.id.tv_info, which MediaCardBinding reads
                        // for countText.
                        id = R.id.tv_info;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = R.id.player_card_player;
                            // A view under player_card_player that is not a StyledPlayerView
                            // throws ClassCastException here, not the missing-view exception.
                            StyledPlayerView playerView = (StyledPlayerView) ViewBindings.findChildViewById(rootView, id);
                            if (playerView != null) {
                                id = R.id.player_card_divider;
                                View divider = ViewBindings.findChildViewById(rootView, id);
                                if (divider != null) {
                                    // All seven children exist at this point. The root cast throws
                                    // ClassCastException if the root is not a ConstraintLayout.
                                    return new PlayerCardBinding((ConstraintLayout) rootView, coverImage, avatarImage, titleText, actionButton, subtitleText, playerView, divider);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the message carries the full resource name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PlayerCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent supplies layout params only, and attaching is a separate step. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_player_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
