/*
 * Binds the layout_user_profile_card layout: a ConstraintLayout root with a PortraitView, an image
 * view, a UserSexView and three text views. inflate creates the tree, and bind resolves the six
 * children in a fixed order. bind throws with the resource name of the first absent child,
 * otherwise it stores all six in final fields.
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
import com.garrovia.chat.common.view.UserSexView;

import app.R;

public final class UserProfileBinding4 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the userAvatar ID, and badge likewise comes from userBadge, so these field names
     * and layout IDs differ.
     */
    @NonNull
    public final PortraitView avatar;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final UserSexView sex;

    @NonNull
    public final TextView tvAgeXp;

    @NonNull
    public final TextView tvCity;

    public UserProfileBinding4(@NonNull ConstraintLayout rootView, @NonNull PortraitView avatar,
            @NonNull ImageView badge, @NonNull TextView nickname, @NonNull UserSexView sex,
            @NonNull TextView tvAgeXp, @NonNull TextView tvCity) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.badge = badge;
        this.nickname = nickname;
        this.sex = sex;
        this.tvAgeXp = tvAgeXp;
        this.tvCity = tvCity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserProfileBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserProfileBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching is done below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_user_profile_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserProfileBinding4 bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when the block is exited it names the view just
        // found missing; for example, if nickname resolves but sex does not, id is R.id.sex and
        // tvAgeXp and tvCity are never searched.
        int id;
        missingId: {
            id = R.id.userAvatar;
            PortraitView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.userBadge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.sex;
            // The lookup's type comes from the assignment, so a view of another class under the
            // sex ID makes bind throw a ClassCastException rather than the missing-view exception.
            UserSexView sex = ViewBindings.findChildViewById(rootView, id);
            if (sex == null) {
                break missingId;
            }

            id = R.id.tvAgeXp;
            TextView tvAgeXp = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeXp == null) {
                break missingId;
            }

            id = R.id.tvCity;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            // All six children are resolved here; the root cast is the last step that can still
            // fail.
            return new UserProfileBinding4((ConstraintLayout) rootView, avatar, badge, nickname, sex,
                    tvAgeXp, tvCity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
