/*
 * Binds the user_profile layout, whose ConstraintLayout root is exposed twice, as root and as
 * contentLayout, alongside fifteen required child views. These include images, text views, two
 * BLTextView buttons, a HideLinearLayout, a NoTouchRV tag list and a UserSexView. bind casts the
 * root up front, then checks the children one by one in a fixed order. It builds the binding only
 * when all fifteen resolve; otherwise it throws, naming the first absent id. The inflate overloads
 * create the tree and defer to bind.
 */
package app.ui.binding;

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

import com.garrovia.chat.common.view.HideLinearLayout;
import com.garrovia.chat.common.view.NoTouchRV;
import com.garrovia.chat.common.view.UserSexView;
import com.noober.background.view.BLTextView;

import resources.AppResources;

/**
 * {@code user_profile} 布局视图绑定类。
 */
public final class UserProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Same object as root; it is filled from the constructor's rootView parameter, not from a
     * separate child lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * Filled from the user_avatar id.
     */
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final HideLinearLayout detailLayout;

    /**
     * Filled from the user_age_text id.
     */
    @NonNull
    public final TextView ageText;

    @NonNull
    public final ImageView genderIcon;

    @NonNull
    public final ImageView levelIcon;

    @NonNull
    public final BLTextView followButton;

    @NonNull
    public final ImageView moreIcon;

    /**
     * Filled from the recycler_list id, the same id name RecyclerTitleBinding uses for its
     * RecyclerView, here typed as NoTouchRV.
     */
    @NonNull
    public final NoTouchRV tagList;

    @NonNull
    public final BLTextView chatButton;

    @NonNull
    public final TextView signText;

    @NonNull
    public final UserSexView sexView;

    @NonNull
    public final ImageView vipIcon;

    /**
     * Takes the root twice, in the first two parameters, because bind passes the same view for
     * both. The seventeen parameters must follow the field order exactly, since several share a
     * type and a swapped argument would still compile.
     */
    public UserProfileBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout infoLayout, @NonNull ImageView avatar, @NonNull ImageView cover,
            @NonNull TextView nickname, @NonNull HideLinearLayout detailLayout, @NonNull TextView ageText,
            @NonNull ImageView genderIcon, @NonNull ImageView levelIcon, @NonNull BLTextView followButton,
            @NonNull ImageView moreIcon, @NonNull NoTouchRV tagList, @NonNull BLTextView chatButton,
            @NonNull TextView signText, @NonNull UserSexView sexView, @NonNull ImageView vipIcon) {
        this.root = root;
        this.contentLayout = rootView;
        this.infoLayout = infoLayout;
        this.avatar = avatar;
        this.cover = cover;
        this.nickname = nickname;
        this.detailLayout = detailLayout;
        this.ageText = ageText;
        this.genderIcon = genderIcon;
        this.levelIcon = levelIcon;
        this.followButton = followButton;
        this.moreIcon = moreIcon;
        this.tagList = tagList;
        this.chatButton = chatButton;
        this.signText = signText;
        this.sexView = sexView;
        this.vipIcon = vipIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the user_profile root that bind casts;
        // attachToParent true then adds it by hand and requires a non-null parent.
        View root = inflater.inflate(AppResources.Layout.user_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserProfileBinding bind(@NonNull View rootView) {
        // 根布局同时作为内容布局
        ConstraintLayout root = (ConstraintLayout) rootView;
        // Unlike the other bindings, a root of the wrong type throws ClassCastException before any
        // child lookup here, since the cast above runs first.
        int id = AppResources.IdRes.info_layout;
        LinearLayout info = ViewBindings.findChildViewById(rootView, id);
        if (info != null) {
            // Ids here carry their own names, such as user_avatar and user_age_text, distinct from
            // the avatar and age_text ids ProfileCardBinding looks up.
            id = AppResources.IdRes.user_avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                id = AppResources.IdRes.cover;
                // 封面展示块
                ImageView cover = ViewBindings.findChildViewById(rootView, id);
                if (cover != null) {
                    id = AppResources.IdRes.nickname;
                    TextView nickname = ViewBindings.findChildViewById(rootView, id);
                    // Each successful check only advances to the next id; none of the found views
                    // is used until the constructor call, so partial results are dropped on
                    // failure.
                    if (nickname != null) {
                        id = AppResources.IdRes.detail_layout;
                        // The generic lookup casts to HideLinearLayout, so a view of any other
                        // type under detail_layout throws ClassCastException.
                        HideLinearLayout detail = ViewBindings.findChildViewById(rootView, id);
                        if (detail != null) {
                            id = AppResources.IdRes.user_age_text;
                            TextView ageText = ViewBindings.findChildViewById(rootView, id);
                            if (ageText != null) {
                                id = AppResources.IdRes.gender_icon;
                                ImageView gender = ViewBindings.findChildViewById(rootView, id);
                                if (gender != null) {
                                    id = AppResources.IdRes.level_icon;
                                    ImageView level = ViewBindings.findChildViewById(rootView, id);
                                    if (level != null) {
                                        id = AppResources.IdRes.follow_button;
                                        // 关注按钮
                                        BLTextView follow = ViewBindings.findChildViewById(rootView, id);
                                        if (follow != null) {
                                            id = AppResources.IdRes.more_icon;
                                            ImageView more = ViewBindings.findChildViewById(rootView, id);
                                            if (more != null) {
                                                id = AppResources.IdRes.recycler_list;
                                                // 标签列表
                                                NoTouchRV tags = ViewBindings.findChildViewById(rootView, id);
                                                // If the layout holds a different view type under
                                                // recycler_list, the generic lookup throws
                                                // ClassCastException instead of reaching the
                                                // missing-view message.
                                                if (tags != null) {
                                                    id = AppResources.IdRes.chat_button;
                                                    // 主动发起聊天的入口按钮
                                                    BLTextView chat = ViewBindings.findChildViewById(rootView, id);
                                                    if (chat != null) {
                                                        id = AppResources.IdRes.sign_text;
                                                        TextView sign = ViewBindings.findChildViewById(rootView, id);
                                                        if (sign != null) {
                                                            id = AppResources.IdRes.sex_view;
                                                            UserSexView sex = ViewBindings.findChildViewById(rootView, id);
                                                            if (sex != null) {
                                                                id = AppResources.IdRes.vip_icon;
                                                                ImageView vip = ViewBindings.findChildViewById(rootView, id);
                                                                if (vip != null) {
                                                                    // Reached only after all fifteen lookups succeed;
                                                                    // vip_icon is checked last, so a missing vip_icon is
                                                                    // reported only when every other child exists.
                                                                    return new UserProfileBinding(root, (ConstraintLayout) rootView, info, avatar, cover, nickname, detail, ageText, gender, level, follow, more, tags, chat, sign, sex, vip
                                                                    );
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with info_layout through follow_button present but more_icon absent, id holds
        // more_icon, and getResourceName supplies its qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
