/*
 * Holds typed references to the views of the video player layout. It is used on its own through
 * `inflate`, and nested inside other bindings, which call `bind` on the container they find.
 * `bind` requires four child views and throws on the first missing one. The object stores only
 * those final references.
 */
package app.binding2;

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

import feed.detail.AppResources;

public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are matched by position, and `titleText` comes before `playerView` even though the
     * fields are declared in the other order. The two `ImageView` parameters can be swapped
     * without a compile error.
     */
    public VideoPlayerBinding(@NonNull ConstraintLayout root, @NonNull ImageView leftImage,
            @NonNull ImageView rightImage, @NonNull TextView titleText, @NonNull StyledPlayerView playerView) {
        this.root = root;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.playerView = playerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Bindings that contain this one call it with the container view they found. A missing child
     * here throws straight through their `bind` as well, and the message names this layout's id.
     */
    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.ViewIds.videoLeftImage;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.videoRightImage;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.videoTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.playerView;
            StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // Requires the container itself to be a `ConstraintLayout`. Otherwise the cast throws
            // `ClassCastException`.
            return new VideoPlayerBinding((ConstraintLayout) rootView, leftImage, rightImage, titleText,  playerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies `LayoutParams`. Attaching is done by `addView`, which needs a
        // non-null `parent` when `attachToParent` is true.
        View root = inflater.inflate(AppResources.LayoutIds.videoPlayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
