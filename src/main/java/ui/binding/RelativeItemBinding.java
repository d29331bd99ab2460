/*
 * Binds the relative_item layout, a RelativeLayout root holding an image, a LinearLayout and a
 * caption. inflate creates the tree and passes it to bind, which checks the three children in
 * order and throws for the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.AppResources;

public final class RelativeItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout relativeRoot;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView captionText;

    public RelativeItemBinding(@NonNull RelativeLayout relativeRoot, @NonNull ImageView avatarView, @NonNull LinearLayout contentLayout, @NonNull TextView captionText) {
        this.relativeRoot = relativeRoot;
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.captionText = captionText;
    }

    @NonNull
    public static RelativeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for sizing the root; whether it is attached depends on the flag
        // below.
        View root = inflater.inflate(AppResources.LayoutIds.relative_item, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeItemBinding bind(@NonNull View rootView) {
        // Each check reassigns viewId first. If content_layout is missing, the chain stops after
        // avatar_view while viewId holds content_layout, and the message names that id.
        int viewId = AppResources.IdRes.avatar_view;
        ImageView avatarView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (avatarView != null) {
            viewId = AppResources.IdRes.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (contentLayout != null) {
                viewId = AppResources.IdRes.caption_text;
                TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                if (captionText != null) {
                    // The RelativeLayout cast of the root runs only after all three children were
                    // found.
                    return new RelativeItemBinding((RelativeLayout) rootView, avatarView, contentLayout, captionText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static RelativeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no container, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return relativeRoot;
    }
}
