/*
 * Binds the user profile item layout: a ConstraintLayout root with a portrait, a name, an image,
 * subtitle and detail text, a sex view and a divider. inflate creates the tree detached, adds it
 * to the parent on request and passes it to bind. bind resolves the seven children in a fixed
 * order, each under its own id. It returns a binding holding all of them, or throws a
 * NullPointerException naming the first id not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrovia.chat.common.view.PortraitView;
import com.garrovia.chat.common.view.UserSexView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feed.detail.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UserProfileItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final PortraitView portraitView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final UserSexView sexView;

    /**
     * Typed as a plain View, so any view type carrying the divider id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    public UserProfileItemBinding(@NonNull ConstraintLayout root,
                                  @NonNull PortraitView portraitView, @NonNull TextView nameView,
                                  @NonNull ImageView imageView, @NonNull TextView subtitleView,
                                  @NonNull TextView detailView, @NonNull UserSexView sexView,
                                  @NonNull View divider) {
        this.root = root;
        this.portraitView = portraitView;
        this.nameView = nameView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.sexView = sexView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserProfileItemBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a break reports the missing one.
        int id;
        // Each step writes id before searching, so the error path after the block names the right
        // view. Example: portrait_view, name_view and image_view resolve but subtitle_view does
        // not. The break leaves id at subtitle_view, the three later ids are never searched, and
        // the message reports subtitle_view.
        missingId:
        {
            id = AppResources.ViewIds.portrait_view;
            PortraitView portraitView = ViewBindings.findChildViewById(rootView, id);
            if (portraitView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.detail_view;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.sex_view;
            UserSexView sexView = ViewBindings.findChildViewById(rootView, id);
            if (sexView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.divider;
            // This is the last lookup, so reaching the return below means all seven children were
            // found.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root is cast without a check. A root that is not a ConstraintLayout throws
            // ClassCastException only after every child was found.
            return new UserProfileItemBinding((ConstraintLayout) rootView, portraitView, nameView,
                    imageView, subtitleView, detailView, sexView, divider);
        }
        // getResourceName resolves the numeric id to its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UserProfileItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and attaching happens through addView. Passing
        // attachToParent true with a null parent therefore throws NullPointerException.
        View root = inflater.inflate(AppResources.LayoutIds.user_profile_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
