/*
 * Holds typed references for the portrait item layout: a checkable text view, a frame, two
 * PortraitView instances, an inner LinearLayout and a name label under a RelativeLayout root. The
 * inflate overloads create the tree and pass its root to bind. bind finds the six children by id
 * in a fixed order and throws naming the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrovia.chat.common.view.PortraitView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.AppResources;

public final class PortraitItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CheckedTextView checkBox;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Shares its type with secondAvatarView, so only the ids avatar_view and second_avatar_view
     * tell the two apart in bind.
     */
    @NonNull
    public final PortraitView avatarView;

    @NonNull
    public final PortraitView secondAvatarView;

    /**
     * Bound from the portrait_info_layout id rather than info_layout.
     */
    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView nameText;

    public PortraitItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CheckedTextView checkBox,
            @NonNull FrameLayout frameLayout,
            @NonNull PortraitView avatarView,
            @NonNull PortraitView secondAvatarView,
            @NonNull LinearLayout infoLayout,
            @NonNull TextView nameText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.frameLayout = frameLayout;
        this.avatarView = avatarView;
        this.secondAvatarView = secondAvatarView;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PortraitItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is left detached and has no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortraitItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told never to attach, so attaching happens only through addView, which
        // needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.portrait_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static PortraitItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // For example, if avatar_view is found but second_avatar_view is not, the fourth break
        // exits with id equal to second_avatar_view, and portrait_info_layout and name_text are
        // not searched.
        missingId: {
            id = AppResources.IdRes.check_box;
            CheckedTextView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = AppResources.IdRes.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.avatar_view;
            // The generic lookup casts at this assignment, so a view under avatar_view that is not
            // a PortraitView throws ClassCastException rather than breaking out.
            PortraitView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = AppResources.IdRes.second_avatar_view;
            PortraitView secondAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (secondAvatarView == null) {
                break missingId;
            }

            id = AppResources.IdRes.portrait_info_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // avatarView and secondAvatarView must stay in this order, since swapping two
            // arguments of the same type would compile and bind the wrong views.
            return new PortraitItemBinding((RelativeLayout) rootView, checkBox, frameLayout,
                    avatarView, secondAvatarView, infoLayout, nameText);
        }
        // Only a break reaches here; the numeric id is turned into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
