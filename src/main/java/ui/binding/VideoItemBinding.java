/*
 * Holds typed references for a video item: two images, a title TextView and a TextureView under a
 * ConstraintLayout root. The inflate overloads create the layout and hand its root to bind. bind
 * resolves the four children by id in order and throws with the resource name of the first not
 * found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.AppResources;

public final class VideoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstImage;

    /**
     * Shares its type with firstImage, so the ids first_image and second_image are the only thing
     * that separates them.
     */
    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView titleText;

    /**
     * Only the reference is stored; nothing in this class configures the view's surface.
     */
    @NonNull
    public final TextureView videoView;

    public VideoItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull TextView titleText,
            @NonNull TextureView videoView) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; addView below does it and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // For example, if both images resolve but title_text does not, the third break exits with
        // id equal to title_text, and video_view is never searched.
        missingId: {
            id = AppResources.IdRes.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.IdRes.video_view;
            // The generic lookup casts at this assignment, so a non-TextureView under video_view
            // throws ClassCastException instead of reaching the null check.
            TextureView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // firstImage and secondImage must keep this order, because swapped ImageView arguments
            // would compile and bind the wrong views.
            return new VideoItemBinding((ConstraintLayout) rootView, firstImage, secondImage,
                    titleText, videoView);
        }
        // Reached only by a break; the stored id becomes a full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
