/*
 * Binds a ConstraintLayout root to a cover image, a thumbnail image and an ExoPlayer
 * StyledPlayerView. inflate and inflateAndAttach inflate the player layout and hand its root to
 * bind. bind finds the three children in order and either builds the binding or throws naming the
 * first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.config.AppResources;

/**
 * 媒体播放器
 * 两张图片加播放器视图
 */
public final class PlayerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView thumbImage;
    /**
     * The binding only stores this reference; setting a player on the view and releasing it are up
     * to the caller.
     */
    @NonNull
    public final StyledPlayerView playerView;

    public PlayerBinding(@NonNull ConstraintLayout root, @NonNull ImageView coverImage,
            @NonNull ImageView thumbImage, @NonNull StyledPlayerView playerView) {
        this.root = root;
        this.coverImage = coverImage;
        this.thumbImage = thumbImage;
        this.playerView = playerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlayerBinding bind(@NonNull View rootView) {
        // Lookups run coverImage, thumbImage, playerView, each only after the previous one
        // succeeded. For example, a missing thumbImage stops the chain with id holding thumbImage,
        // so playerView is never searched and the message names thumbImage.
        int id = AppResources.IdRes.coverImage;
        ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
        if (coverImage != null) {
            id = AppResources.IdRes.thumbImage;
            ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage != null) {
                id = AppResources.IdRes.playerView;
                // The result is cast to StyledPlayerView at the assignment, so a view of another
                // type at this id throws ClassCastException rather than returning null.
                StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
                if (playerView != null) {
                    // The root must be a ConstraintLayout for this cast to succeed.
                    return new PlayerBinding((ConstraintLayout) rootView, coverImage, thumbImage, playerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static PlayerBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached and added to parent only on request; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params come from the root's layout attributes at inflation
        // time.
        return inflateAndAttach(inflater, null, false);
    }

}
