/*
 * Binds a card layout whose root is a ConstraintLayout to five typed child references. inflate
 * creates the tree from the userCard layout and optionally adds it to a parent before calling
 * bind. bind resolves the children in a fixed order and either returns the binding or throws with
 * the name of the first id it could not find.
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

import com.garrovia.chat.common.view.PortraitView;

public final class UserCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public UserCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull PortraitView portraitView, @NonNull ImageView imageView,
            @NonNull TextView nameText, @NonNull TextView subText, @NonNull View divider) {
        this.rootView = rootView;
        this.portraitView = portraitView;
        this.imageView = imageView;
        this.nameText = nameText;
        this.subText = subText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public final PortraitView portraitView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subText;

    /**
     * Typed as plain View, so whatever widget carries the cardDivider id satisfies bind. Only its
     * presence is checked, never its class.
     */
    @NonNull
    public final View divider;

    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added afterwards, so a true attachToParent with a
        // null parent throws at addView.
        View root = inflater.inflate(app.AppResources.Layout.userCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCardBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the id of the first missing one is reported below.
        int id;
        {
            id = app.AppResources.IdRes.cardPortraitView;
            // If portraitView is absent, id is already cardPortraitView. The message then names
            // it, and none of the other four lookups run.
            PortraitView portraitView = ViewBindings.findChildViewById(rootView, id);
            if (portraitView != null) {
                id = app.AppResources.IdRes.cardImageView;
                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = app.AppResources.IdRes.cardNameText;
                    TextView nameText = ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        id = app.AppResources.IdRes.cardSubText;
                        TextView subText = ViewBindings.findChildViewById(rootView, id);
                        if (subText != null) {
                            id = app.AppResources.IdRes.cardDivider;
                            View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                // The cast of the root to ConstraintLayout comes last. With all
                                // five children present but a different root class, bind throws
                                // ClassCastException instead of the missing-view message.
                                return new UserCardBinding((ConstraintLayout) rootView, portraitView, imageView, nameText, subText, divider);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. id then holds the most recently assigned
        // id, which is the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
