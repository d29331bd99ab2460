/*
 * Gives typed access to the 28 views of the item_profile layout: a LinearLayout root and 27
 * children, including text views, row layouts, an image view, a CircleImageView, a BaseTitleBar
 * and a LottieAnimationView. inflate builds the tree and passes the root to bind. bind resolves
 * the children by ID in a fixed order and constructs the binding only when all are found. The
 * first 21 lookups are nested checks that fall through to one final throw, and the last six each
 * throw at once. Either way the failure names the first missing ID. Many fields carry names unlike
 * their IDs, and the constructor parameters sit between the two, so the mapping is spelled out on
 * the fields below.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.garrovia.chat.common.widget.BaseTitleBar;

import resources.AppResources;

public final class ItemProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Read from profile_name_text, not name_text.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    /**
     * Read from the check_text ID and cast to TextView.
     */
    @NonNull
    public final TextView emailText;

    /**
     * Read from detail_row; the constructor receives it as detailRow.
     */
    @NonNull
    public final LinearLayout infoRow;

    /**
     * Read from address_text; the constructor receives it as addressText.
     */
    @NonNull
    public final TextView editTv;

    @NonNull
    public final LinearLayout accountRow;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final TextView birthdayText;

    /**
     * Read from profile_avatar_image as a plain ImageView; the constructor receives it as
     * avatarImage.
     */
    @NonNull
    public final ImageView menuIv;

    /**
     * Read from profile_avatar_view and typed CircleImageView, so the view under that ID must be
     * that class. The constructor receives it as avatarView.
     */
    @NonNull
    public final CircleImageView protraitIv;

    @NonNull
    public final LinearLayout nicknameRow;

    /**
     * Read from remark_text; the constructor receives it as remarkText.
     */
    @NonNull
    public final TextView askIdText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final LinearLayout settingsRow;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final LinearLayout logoutRow;

    /**
     * Read from title_bar and typed BaseTitleBar. Inside bind and the constructor the value
     * travels under the name signText, which is not the signText field.
     */
    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Read from status_row; the constructor receives it as statusRow.
     */
    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final TextView hintText;

    /** The note screen's (TipsActivity) extra text and its switch, write, reply and voice areas. */
    @NonNull
    public final TextView signText;

    /**
     * switchLayout, switchBottomLayout, editLayout, replyLayout and voiceSignLayout are read from
     * IDs that match their names. They are the last five lookups in bind.
     */
    @NonNull
    public final LinearLayout switchLayout;

    @NonNull
    public final LinearLayout switchBottomLayout;

    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final LinearLayout replyLayout;

    @NonNull
    public final LinearLayout voiceSignLayout;

    /**
     * The 28 parameters are positional: 12 TextViews, 12 LinearLayouts and four views of distinct
     * types. Two arguments of the same type passed in swapped order still compile and land in the
     * wrong fields, so this order must match the call in bind. Nothing is checked here; non-null
     * values are guaranteed only by going through bind.
     */
    public ItemProfileBinding(@NonNull LinearLayout rootLayout, @NonNull TextView nameText,
            @NonNull TextView phoneText, @NonNull TextView emailText, @NonNull LinearLayout detailRow,
            @NonNull TextView addressText, @NonNull LinearLayout accountRow, @NonNull TextView genderText,
            @NonNull TextView birthdayText, @NonNull ImageView avatarImage, @NonNull CircleImageView avatarView,
            @NonNull LinearLayout nicknameRow, @NonNull TextView remarkText, @NonNull TextView levelText,
            @NonNull LinearLayout settingsRow, @NonNull TextView versionText, @NonNull LinearLayout logoutRow,
            @NonNull BaseTitleBar signText, @NonNull TextView saveText, @NonNull LottieAnimationView lottieView,
            @NonNull LinearLayout statusRow, @NonNull TextView hintText, @NonNull TextView tipsText,
            @NonNull LinearLayout switchLayout, @NonNull LinearLayout switchBottomLayout, @NonNull LinearLayout editLayout,
            @NonNull LinearLayout replyLayout, @NonNull LinearLayout voiceSignLayout) {
        // Each assignment copies one parameter into the field at the same position. Where the
        // names differ, for example tipsText into signText and signText into titleBar, the
        // parameter name matches the local name used in bind.
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.infoRow = detailRow;
        this.editTv = addressText;
        this.accountRow = accountRow;
        this.genderText = genderText;
        this.birthdayText = birthdayText;
        this.menuIv = avatarImage;
        this.protraitIv = avatarView;
        this.nicknameRow = nicknameRow;
        this.askIdText = remarkText;
        this.levelText = levelText;
        this.settingsRow = settingsRow;
        this.versionText = versionText;
        this.logoutRow = logoutRow;
        this.titleBar = signText;
        this.saveText = saveText;
        this.lottieView = lottieView;
        this.footerRow = statusRow;
        this.hintText = hintText;
        this.signText = tipsText;
        this.switchLayout = switchLayout;
        this.switchBottomLayout = switchBottomLayout;
        this.editLayout = editLayout;
        this.replyLayout = replyLayout;
        this.voiceSignLayout = voiceSignLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind cast from the root view, which is the view produced
        // by inflate or the one passed to bind.
        return rootLayout;
    }

    @NonNull
    public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated against parent but not attached, so the call returns the new root
        // rather than the parent and bind can search it. Attachment follows only when requested,
        // and parent must then be non-null.
        View root = inflater.inflate(AppResources.Layout.item_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileBinding bind(@NonNull View rootView) {
        // Lookup order for the nested part: profile_name_text, phone_text, check_text, detail_row,
        // address_text, account_row, gender_text, birthday_text, profile_avatar_image,
        // profile_avatar_view, nickname_row, remark_text, level_text, settings_row, version_text,
        // logout_row, title_bar, save_text, lottie_view, status_row, hint_text. id is reassigned
        // before each lookup so that a failure reports the view being looked for.
        int id = AppResources.IdRes.profile_name_text;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nameText != null) {
            id = AppResources.IdRes.phone_text;
            TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneText != null) {
                id = AppResources.IdRes.check_text;
                TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (emailText != null) {
                    id = AppResources.IdRes.detail_row;
                    LinearLayout detailRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (detailRow != null) {
                        id = AppResources.IdRes.address_text;
                        TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (addressText != null) {
                            id = AppResources.IdRes.account_row;
                            LinearLayout accountRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (accountRow != null) {
                                id = AppResources.IdRes.gender_text;
                                TextView genderText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (genderText != null) {
                                    id = AppResources.IdRes.birthday_text;
                                    TextView birthdayText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (birthdayText != null) {
                                        id = AppResources.IdRes.profile_avatar_image;
                                        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (avatarImage != null) {
                                            id = AppResources.IdRes.profile_avatar_view;
                                            // Each lookup result is cast to its declared class
                                            // before the null check. A view of the wrong class
                                            // throws ClassCastException here and never reaches the
                                            // missing-view message.
                                            CircleImageView avatarView = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (avatarView != null) {
                                                id = AppResources.IdRes.nickname_row;
                                                LinearLayout nicknameRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (nicknameRow != null) {
                                                    id = AppResources.IdRes.remark_text;
                                                    TextView remarkText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (remarkText != null) {
                                                        id = AppResources.IdRes.level_text;
                                                        TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (levelText != null) {
                                                            id = AppResources.IdRes.settings_row;
                                                            LinearLayout settingsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (settingsRow != null) {
                                                                id = AppResources.IdRes.version_text;
                                                                TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (versionText != null) {
                                                                    id = AppResources.IdRes.logout_row;
                                                                    LinearLayout logoutRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (logoutRow != null) {
                                                                        id = AppResources.IdRes.title_bar;
                                                                        // The local is named signText but holds the
                                                                        // BaseTitleBar found under title_bar; it is passed
                                                                        // into the titleBar field.
                                                                        BaseTitleBar signText = (BaseTitleBar) ViewBindings.findChildViewById(rootView, id);
                                                                        if (signText != null) {
                                                                            id = AppResources.IdRes.save_text;
                                                                            TextView saveText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (saveText != null) {
                                                                                id = AppResources.IdRes.lottie_view;
                                                                                LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (lottieView != null) {
                                                                                    id = AppResources.IdRes.status_row;
                                                                                    LinearLayout statusRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (statusRow != null) {
                                                                                        id = AppResources.IdRes.hint_text;
                                                                                        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (hintText != null) {
                                                                                            // From here on, each missing view throws at once
                                                                                            // instead of nesting one level deeper. The outcome
                                                                                            // is the same form of message with the current ID.
                                                                                            // For example, if switch_layout is missing, the 22
                                                                                            // lookups before it succeed and the throw just below
                                                                                            // names switch_layout.
                                                                                            id = AppResources.IdRes.sign_text;
                                                                                            // This value, held locally as tipsText, ends up in
                                                                                            // the signText field.
                                                                                            TextView tipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tipsText == null) {
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                            }
                                                                                            id = AppResources.IdRes.switch_layout;
                                                                                            LinearLayout switchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (switchLayout == null) {
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                            }
                                                                                            id = AppResources.IdRes.switch_bottom_layout;
                                                                                            LinearLayout switchBottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (switchBottomLayout == null) {
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                            }
                                                                                            id = AppResources.IdRes.edit_layout;
                                                                                            LinearLayout editLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (editLayout == null) {
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                            }
                                                                                            id = AppResources.IdRes.reply_layout;
                                                                                            LinearLayout replyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (replyLayout == null) {
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                            }
                                                                                            id = AppResources.IdRes.voice_sign_layout;
                                                                                            LinearLayout voiceSignLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (voiceSignLayout == null) {
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                            }
                                                                                            // Reached only after all 27 lookups succeed, and the
                                                                                            // root is cast to LinearLayout. The argument order
                                                                                            // mirrors the constructor's parameters, not the
                                                                                            // order of the fields' names.
                                                                                            return new ItemProfileBinding((LinearLayout) rootView, nameText, phoneText, emailText, detailRow, addressText, accountRow, genderText, birthdayText, avatarImage, avatarView, nicknameRow, remarkText, levelText, settingsRow, versionText, logoutRow, signText, saveText, lottieView, statusRow, hintText, tipsText, switchLayout, switchBottomLayout, editLayout, replyLayout, voiceSignLayout);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the first 21 nested lookups returned null. A failure in the
        // last six lookups throws inside the innermost block instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
