/*
 * Binds the item_who_see_me row: inflate creates the row and calls bind, which finds fifteen views
 * under the root and passes them, with the root, to a private constructor. The views form two
 * matching sets: plain views, and a _blurry counterpart for each plain one except avatar, with
 * llContent and llContentBlurry heading the two sets. Lookups run in a fixed order, and the first
 * missing view raises a NullPointerException carrying that view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.PortraitView;
import com.garrovia.chat.common.view.UserSexView;

import res.R;

/**
 * Holds the views of R.layout.item_who_see_me, a visitor row of MineTiaAdapter: the plain content
 * and the blurred copy shown to non-VIP men; all required.
 */
public final class WhoSeeMeItemBinding implements ViewBinding {
    /**
     * The row root itself, passed to bind and cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llContentBlurry;

    @NonNull
    public final PortraitView avatar;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final UserSexView genderAgeView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTimes;

    @NonNull
    public final TextView tvUpdateTime;

    @NonNull
    public final ImageView ivVip;

    /**
     * Each field from here to ivVipBlurry is the _blurry counterpart of a plain field above,
     * looked up by its own id in the same order as the plain ones.
     */
    @NonNull
    public final TextView tvNickNameBlurry;

    @NonNull
    public final UserSexView genderAgeViewBlurry;

    @NonNull
    public final TextView tvContentBlurry;

    @NonNull
    public final TextView tvTimesBlurry;

    @NonNull
    public final TextView tvUpdateTimeBlurry;

    @NonNull
    public final ImageView ivVipBlurry;

    /**
     * Stores sixteen views in argument order, root first. bind passes them in the order it looked
     * them up, so a new view needs a parameter, a field and a lookup added together.
     */
    private WhoSeeMeItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llContent, @NonNull LinearLayout llContentBlurry, @NonNull PortraitView avatar, @NonNull TextView tvNickName, @NonNull UserSexView genderAgeView, @NonNull TextView tvContent, @NonNull TextView tvTimes, @NonNull TextView tvUpdateTime, @NonNull ImageView ivVip, @NonNull TextView tvNickNameBlurry, @NonNull UserSexView genderAgeViewBlurry, @NonNull TextView tvContentBlurry, @NonNull TextView tvTimesBlurry, @NonNull TextView tvUpdateTimeBlurry, @NonNull ImageView ivVipBlurry) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.llContentBlurry = llContentBlurry;
        this.avatar = avatar;
        this.tvNickName = tvNickName;
        this.genderAgeView = genderAgeView;
        this.tvContent = tvContent;
        this.tvTimes = tvTimes;
        this.tvUpdateTime = tvUpdateTime;
        this.ivVip = ivVip;
        this.tvNickNameBlurry = tvNickNameBlurry;
        this.genderAgeViewBlurry = genderAgeViewBlurry;
        this.tvContentBlurry = tvContentBlurry;
        this.tvTimesBlurry = tvTimesBlurry;
        this.tvUpdateTimeBlurry = tvUpdateTimeBlurry;
        this.ivVipBlurry = ivVipBlurry;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Searches under rootView in a fixed order: ll_content, ll_content_blurry, the seven plain
     * views, then the six blurry ones. A binding returned here has every field non-null.
     */
    @NonNull
    public static WhoSeeMeItemBinding bind(@NonNull View rootView) {
        // Lookups stop at the first missing view, whose id the error names.
        int id;
        // The labeled block lets each failed check jump straight to the throw; only the return
        // inside it avoids the exception.
        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }
            id = R.id.ll_content_blurry;
            LinearLayout llContentBlurry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContentBlurry == null) {
                break missingId;
            }
            id = R.id.avatar;
            PortraitView avatar = (PortraitView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.tv_nick_name;
            TextView tvNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }
            id = R.id.gender_age_view;
            UserSexView genderAgeView = (UserSexView) ViewBindings.findChildViewById(rootView, id);
            if (genderAgeView == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_times;
            TextView tvTimes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTimes == null) {
                break missingId;
            }
            id = R.id.tv_update_time;
            TextView tvUpdateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTime == null) {
                break missingId;
            }
            id = R.id.iv_vip;
            ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }
            // For example, if tv_nick_name_blurry is missing, the nine lookups before it have
            // succeeded, id is set to R.id.tv_nick_name_blurry, and the break skips the five
            // searches after it.
            id = R.id.tv_nick_name_blurry;
            TextView tvNickNameBlurry = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNickNameBlurry == null) {
                break missingId;
            }
            id = R.id.gender_age_view_blurry;
            UserSexView genderAgeViewBlurry = (UserSexView) ViewBindings.findChildViewById(rootView, id);
            if (genderAgeViewBlurry == null) {
                break missingId;
            }
            id = R.id.tv_content_blurry;
            TextView tvContentBlurry = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContentBlurry == null) {
                break missingId;
            }
            id = R.id.tv_times_blurry;
            TextView tvTimesBlurry = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTimesBlurry == null) {
                break missingId;
            }
            id = R.id.tv_update_time_blurry;
            TextView tvUpdateTimeBlurry = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTimeBlurry == null) {
                break missingId;
            }
            id = R.id.iv_vip_blurry;
            ImageView ivVipBlurry = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVipBlurry == null) {
                break missingId;
            }
            // The cast of rootView comes only after all fifteen lookups, so a root of the wrong
            // type throws ClassCastException rather than the missing-view error.
            return new WhoSeeMeItemBinding((ConstraintLayout) rootView, llContent, llContentBlurry, avatar, tvNickName, genderAgeView, tvContent, tvTimes, tvUpdateTime, ivVip, tvNickNameBlurry, genderAgeViewBlurry, tvContentBlurry, tvTimesBlurry, tvUpdateTimeBlurry, ivVipBlurry);
        }
        // Reached only by break; getResourceName turns the id of the view that failed into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * attachToParent true needs a non-null parent. The row is added before bind runs, so a missing
     * view throws after the add.
     */
    @NonNull
    public static WhoSeeMeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_who_see_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
