/*
 * Binds a profile card layout rooted at a ConstraintLayout to two icons and four text views.
 * inflate creates the view detached, attaches it to the parent only when asked, then runs bind.
 * bind resolves each child by id in order and throws at the first one missing. The fields are
 * final and set once, so a binding keeps pointing at the views it found even if the tree changes
 * later.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 与 item_profile_card_view.xml（layout 根）匹配的独立 ViewBinding。
 */
public final class ProfileCardBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView footerView;

    /**
     * Stores its arguments unchecked; bind is the path that guarantees each one was found.
     */
    public ProfileCardBinding2(@NonNull ConstraintLayout root, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
                               @NonNull TextView titleView, @NonNull TextView subtitleView,
                               @NonNull TextView valueView, @NonNull TextView footerView) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.footerView = footerView;
    }

    @NonNull
    public static ProfileCardBinding2 bind(@NonNull android.view.View rootView) {
        // Reassigned by every lookup, so the error message names the id that just failed.
        int id;
        ImageView left = (ImageView) ViewBindings.findChildViewById(rootView, id = AppResources.IdRes.mine_profile_left_icon_img);
        if (left == null) {
            // Stops binding with the resource's full name, of the form package:id/entry, read
            // through the root's Resources.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ImageView right = (ImageView) ViewBindings.findChildViewById(rootView, id = AppResources.IdRes.mine_profile_right_icon_img);
        if (right == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id = AppResources.IdRes.mine_profile_title_tv);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id = AppResources.IdRes.mine_profile_title_sub_tv);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView value = (TextView) ViewBindings.findChildViewById(rootView, id = AppResources.IdRes.mine_profile_value_tv);
        if (value == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The footer field comes from the mine_profile_tip_tv id. The title and subtitle come from
        // mine_profile_title_tv and mine_profile_title_sub_tv.
        TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id = AppResources.IdRes.mine_profile_tip_tv);
        if (footer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root must be a ConstraintLayout, or the cast throws ClassCastException. left and
        // right are both ImageViews, so their order here must match the constructor's.
        return new ProfileCardBinding2((ConstraintLayout) rootView, left, right, title, subtitle, value, footer);
    }

    @NonNull
    public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the card root comes back rather than the parent.
        // addView then needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(AppResources.LayoutRes.item_profile_card_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
