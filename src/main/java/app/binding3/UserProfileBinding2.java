/*
 * Binds the user_profile2 layout: a ConstraintLayout root with two nested ConstraintLayouts, a
 * PortraitView, two ImageViews, two UserSexViews and eight TextViews, fifteen children in all.
 * bind finds each id in turn, stops at the first one that is absent and throws a
 * NullPointerException naming it. It builds the binding only when all fifteen are found. Both
 * inflate overloads funnel into bind, and the resulting fields are final, so an instance stays
 * tied to the one view tree it was made from.
 */
package app.binding3;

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

public final class UserProfileBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * cl1 and cl2 are nested layouts found under cl_1 and cl_2; being ConstraintLayouts like the
     * root, they are told apart only by id.
     */
    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final ConstraintLayout cl2;

    @NonNull
    public final ImageView imgvIcon;

    @NonNull
    public final ImageView ivUserBg;

    @NonNull
    public final PortraitView ivUserIcon;

    /**
     * The six tag TextViews share one type, so each field is matched to its view only by the
     * tv_tag_N id used in bind.
     */
    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    @NonNull
    public final TextView tvTag3;

    @NonNull
    public final TextView tvTag4;

    @NonNull
    public final TextView tvTag5;

    @NonNull
    public final TextView tvTag6;

    @NonNull
    public final TextView tvUserInfo;

    @NonNull
    public final UserSexView tvUserGenderFemale;

    @NonNull
    public final UserSexView tvUserGenderMale;

    @NonNull
    public final TextView tvUserName;

    /**
     * Parameters follow the lookup order in bind, not the order in which the fields are declared;
     * the body assigns each by name, so declaration order has no effect.
     */
    public UserProfileBinding2(@NonNull ConstraintLayout rootView, @NonNull PortraitView ivUserIcon,
                               @NonNull ImageView imgvIcon, @NonNull ImageView ivUserBg,
                               @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2,
                               @NonNull TextView tvUserName, @NonNull TextView tvUserInfo,
                               @NonNull UserSexView tvUserGenderFemale,
                               @NonNull UserSexView tvUserGenderMale, @NonNull TextView tvTag1,
                               @NonNull TextView tvTag2, @NonNull TextView tvTag3,
                               @NonNull TextView tvTag4, @NonNull TextView tvTag5,
                               @NonNull TextView tvTag6) {
        this.rootView = rootView;
        this.ivUserIcon = ivUserIcon;
        this.imgvIcon = imgvIcon;
        this.ivUserBg = ivUserBg;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.tvUserName = tvUserName;
        this.tvUserInfo = tvUserInfo;
        this.tvUserGenderFemale = tvUserGenderFemale;
        this.tvUserGenderMale = tvUserGenderMale;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTag3 = tvTag3;
        this.tvTag4 = tvTag4;
        this.tvTag5 = tvTag5;
        this.tvTag6 = tvTag6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserProfileBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the root to a container itself if it is
        // to be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserProfileBinding2 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; addView attaches just after,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.user_profile2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserProfileBinding2 bind(@NonNull View rootView) {
        int id;
        // With fifteen lookups, the first failure decides the message. For example, if the tree
        // lacks both tv_user_gender_male and tv_tag_4, id is left at R.id.tv_user_gender_male
        // because the block exits before reaching the tags.
        missingId: {
            id = R.id.iv_user_icon;
            PortraitView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivUserIcon == null) {
                break missingId;
            }

            id = R.id.imgv_icon;
            ImageView imgvIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgvIcon == null) {
                break missingId;
            }

            id = R.id.iv_user_bg;
            ImageView ivUserBg = ViewBindings.findChildViewById(rootView, id);
            if (ivUserBg == null) {
                break missingId;
            }

            id = R.id.cl_1;
            ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.cl_2;
            ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
            if (cl2 == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_info;
            TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvUserInfo == null) {
                break missingId;
            }

            // The two UserSexView fields are told apart only by their ids, tv_user_gender_female
            // here and tv_user_gender_male next.
            id = R.id.tv_user_gender_female;
            UserSexView tvUserGenderFemale = ViewBindings.findChildViewById(rootView, id);
            if (tvUserGenderFemale == null) {
                break missingId;
            }

            id = R.id.tv_user_gender_male;
            UserSexView tvUserGenderMale = ViewBindings.findChildViewById(rootView, id);
            if (tvUserGenderMale == null) {
                break missingId;
            }

            id = R.id.tv_tag_1;
            TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag1 == null) {
                break missingId;
            }

            id = R.id.tv_tag_2;
            TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag2 == null) {
                break missingId;
            }

            id = R.id.tv_tag_3;
            TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag3 == null) {
                break missingId;
            }

            id = R.id.tv_tag_4;
            TextView tvTag4 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag4 == null) {
                break missingId;
            }

            id = R.id.tv_tag_5;
            TextView tvTag5 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag5 == null) {
                break missingId;
            }

            id = R.id.tv_tag_6;
            TextView tvTag6 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag6 == null) {
                break missingId;
            }

            // Argument order must track the constructor exactly; several neighboring arguments
            // share a type, so a swap would compile and bind the wrong views.
            return new UserProfileBinding2((ConstraintLayout) rootView, ivUserIcon, imgvIcon,
                    ivUserBg, cl1, cl2, tvUserName, tvUserInfo, tvUserGenderFemale,
                    tvUserGenderMale, tvTag1, tvTag2, tvTag3, tvTag4, tvTag5, tvTag6);
        }
        // Reached only after a break; getResourceName maps the failing id to its package-qualified
        // name, which follows the fixed prefix in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
