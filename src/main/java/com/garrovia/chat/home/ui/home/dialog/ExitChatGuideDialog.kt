/*
 * Shows a centered popup profile card for a chat partner, with a circular avatar, the nickname, a
 * hometown and age line, a gender label and two tappable views. The companion show builds the
 * dialog through XPopup's builder. The D override fills the views after the superclass call and
 * the binding step. One click handler runs onCancel and the other opens a one-to-one chat with the
 * same userId, avatar and nickname.
 */
package com.garrovia.chat.home.ui.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.base.BaseApplication
import app.ui.binding.ProfileBinding
import glide.GlideUtils
import com.lxj.xpopup.XPopup
import app.user.ImManager
import res.AppResources
import app.viewscope.onClick

/**
 * age may be null here, but show only accepts a non-null age.
 */
class ExitChatGuideDialog(
    context: Context,
    val userId: String,
    val avatar: String,
    val nickname: String,
    val hometown: String?,
    val age: String?,
    val gender: Int,
    val onCancel: () -> Unit = {}
) : CenterPopupView(context) {

    companion object {
        fun show(
            context: Context,
            userId: String,
            avatar: String,
            nickname: String,
            hometown: String?,
            age: String,
            gender: Int,
            onCancel: () -> Unit = {}
        ) {
            XPopup.Builder(context).M(true).L(true)
                .r(
                    ExitChatGuideDialog(
                        context,
                        userId,
                        avatar,
                        nickname,
                        hometown,
                        age,
                        gender,
                        onCancel
                    )
                ).J()
        }

    }

    // Reading binding before D has run throws UninitializedPropertyAccessException.
    lateinit var binding: ProfileBinding
    override fun getImplLayoutId(): Int {
        return AppResources.Layout.dialog_exit_chat_guide
    }


    @SuppressLint("SetTextI18n")
    public override fun D() {
        super.D()
        binding = ProfileBinding.bind(popupImplView)
        GlideUtils.loadCircleDrawable(binding.avatarImage, avatar)
        binding.fansText.text = nickname
        // For example, hometown "X" with age "25" gives "X·25岁", hometown alone gives "X", and age
        // alone gives "25岁".
        if (!hometown.isNullOrEmpty() && !age.isNullOrEmpty()) {
            binding.levelText.text =
                hometown + "·" + age + "岁"
        } else if (!hometown.isNullOrEmpty()) {
            binding.levelText.text =
                hometown
        } else {
            // This branch is also reached when both are empty, which leaves the label blank.
            binding.levelText.text =
                if (age.isNullOrEmpty()) "" else age + "岁"
        }
        // Any gender other than 1, including 0, gets the str_girl label.
        if (gender == 1) {
            binding.idText.text = BaseApplication.instance.getString(AppResources.StringRes.str_man)
        } else {
            binding.idText.text = BaseApplication.instance.getString(AppResources.StringRes.str_girl)
        }

        // Both handlers call o() before doing their own work.
        binding.nicknameText.onClick {
            o()
            onCancel()
        }
        binding.genderText.onClick {
            o()
            // This passes the same userId, avatar and nickname the dialog was built with.
            ImManager.openP2pChat(userId, avatar, nickname)
        }

    }


}
