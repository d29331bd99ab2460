/*
 * Binds a profile layout rooted at a ConstraintLayout, holding a CircleImageView, an inner
 * ConstraintLayout and five TextViews. The inflate overloads create the tree and pass it to bind.
 * bind resolves the seven ids in constructor order and either returns a complete binding or
 * throws, naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import resources.AppResources;

public final class UserProfileBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final TextView bioText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout infoContainer;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView tagText;

    /**
     * Five TextView parameters in a row (nameText, tagText, statusText, countText, bioText) share
     * one type. Swapping two of them compiles and puts the wrong view under a field, so bind
     * passes them in the same order it looks them up.
     */
    public UserProfileBinding2(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar,
            @NonNull ConstraintLayout infoContainer, @NonNull TextView nameText, @NonNull TextView tagText,
            @NonNull TextView statusText, @NonNull TextView countText, @NonNull TextView bioText) {
        // The fields are assigned in a different sequence from the parameters, but each still gets
        // its same-named argument.
        this.root = rootView;
        this.avatar = avatar;
        this.bioText = bioText;
        this.countText = countText;
        this.infoContainer = infoContainer;
        this.nameText = nameText;
        this.statusText = statusText;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserProfileBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserProfileBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the ConstraintLayout root that bind
        // casts. With a null parent, the root's own layout attributes get no parent-generated
        // params.
        View root = inflater.inflate(AppResources.Layout.userProfile2, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserProfileBinding2 bind(@NonNull View rootView) {

        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            // Lookup order decides which id is reported. If avatar exists but nameText and bioText
            // are both absent, the message names nameText.
            id = AppResources.IdRes.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = AppResources.IdRes.infoContainer;
            ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = AppResources.IdRes.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tagText;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = AppResources.IdRes.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = AppResources.IdRes.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = AppResources.IdRes.bioText;
            // bioText is the seventh and last lookup. Only once it is non-null does control reach
            // the constructor.
            TextView bioText = ViewBindings.findChildViewById(rootView, id);
            if (bioText == null) {
                break missingId;
            }

            return new UserProfileBinding2((ConstraintLayout) rootView, avatar, infoContainer, nameText, tagText,
                    statusText, countText, bioText);
        }
        // Turns the failing id into its resource name. The exception text uses the same prefix as
        // the other bindings, so the message names the view by that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
