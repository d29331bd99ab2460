/*
 * Binds the tag_home layout: a RelativeLayout root with an avatar, name, time and content texts, a
 * badge icon and a TagHomeView. The inflate overloads create the tree and call bind. bind searches
 * for the six children by id in field order and returns a new instance only when every one is
 * found, otherwise throwing a NullPointerException that names the first missing id. The binding
 * holds views only and sets no content on them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.TagHomeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.AppResources;

public final class TagHomeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView contentText;

    /**
     * Filled from badge_icon. It is required like the others, so a layout without it cannot be
     * bound at all.
     */
    @NonNull
    public final ImageView badgeIcon;

    /**
     * Must be a TagHomeView under tag_view. bind checks only that it exists and does not configure
     * it.
     */
    @NonNull
    public final TagHomeView tagView;

    public TagHomeBinding(@NonNull RelativeLayout root, @NonNull ImageView avatar, @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView contentText, @NonNull ImageView badgeIcon, @NonNull TagHomeView tagView) {
        this.root = root;
        this.avatar = avatar;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.badgeIcon = badgeIcon;
        this.tagView = tagView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static TagHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater, and addView performs the attach.
        // attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(AppResources.Layout.tag_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagHomeBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its search, so the break leaves id naming the first view not
        // found. For example, if avatar, name_text and time_text resolve but content_text does
        // not, the message names content_text, and badge_icon and tag_view are never looked up.
        missingId: {
            id = AppResources.IdRes.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                id = AppResources.IdRes.name_text;
                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    id = AppResources.IdRes.time_text;
                    TextView timeText = ViewBindings.findChildViewById(rootView, id);
                    if (timeText != null) {
                        id = AppResources.IdRes.content_text;
                        TextView contentText = ViewBindings.findChildViewById(rootView, id);
                        if (contentText != null) {
                            id = AppResources.IdRes.badge_icon;
                            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
                            if (badgeIcon != null) {
                                id = AppResources.IdRes.tag_view;
                                TagHomeView tagView = ViewBindings.findChildViewById(rootView, id);
                                if (tagView != null) {
                                    // The root cast runs only after all six lookups succeed; a
                                    // root that is not a RelativeLayout throws ClassCastException
                                    // here.
                                    return new TagHomeBinding((RelativeLayout) rootView, avatar, nameText, timeText, contentText, badgeIcon, tagView);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the failed id to its full package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
