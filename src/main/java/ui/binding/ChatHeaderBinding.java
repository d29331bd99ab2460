/*
 * Gives typed access to the views of the chat_header layout so callers avoid repeated id lookups.
 * Both inflate overloads build the view tree and hand its root to bind, which checks six required
 * children in a fixed order and wraps them with the root. Calling the constructor directly skips
 * every check, so bind is the way to wrap a view that already exists.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.AppResources;

public final class ChatHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    /**
     * Parameters come in a different order from the field declarations, and bind passes its
     * arguments in this order, so changing one means changing the other.
     */
    public ChatHeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView timeText) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    @NonNull
    public static ChatHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater size the root from that container, and false keeps it
        // detached; attaching happens below, so the view is added once at most.
        View root = inflater.inflate(AppResources.LayoutIds.chat_header, parent, false);
        if (attachToParent) {
            // attachToParent=true needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatHeaderBinding bind(@NonNull View rootView) {
        // viewId is reassigned before each lookup, so when a check fails it still holds the
        // missing id. If background_image is absent, the chain stops after frame_layout and the
        // error names background_image.
        int viewId = AppResources.IdRes.frame_layout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (frameLayout != null) {
            viewId = AppResources.IdRes.background_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (imageView != null) {
                viewId = AppResources.IdRes.title_bar;
                // The view under title_bar is cast to ConstraintLayout, so a view of another type
                // throws ClassCastException instead of the missing-view error.
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                if (contentLayout != null) {
                    viewId = AppResources.IdRes.title_text;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (titleText != null) {
                        viewId = AppResources.IdRes.subtitle_text;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (subtitleText != null) {
                            viewId = AppResources.IdRes.time_text;
                            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (timeText != null) {
                                // The root is cast, not looked up, so a non-ConstraintLayout root
                                // fails only after all six children have been found.
                                return new ChatHeaderBinding((ConstraintLayout) rootView, frameLayout, imageView, contentLayout, titleText, subtitleText, timeText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root is sized without any container.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
