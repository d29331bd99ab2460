/*
 * Shows a centred popup that fills a reward card from an optional RewardBean and offers a jump to
 * a home tab. D binds the views, sets "MALE_REGISTER_GUIDE_DIALOG" to true and then wires data and
 * clicks. E runs the caller's dismiss callback before its superclass version. The companion show
 * creates a new instance on every call and passes it to an XPopup builder.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadUrl
import com.garrovia.chat.common.net.entity.RewardBean
import app.ui.binding2.ProfileCardBinding2
import app.user.Router
import com.lxj.xpopup.XPopup
import resources.R
import app.util.MmkvUtil
import app.viewscope.click

class RegisterRewardDialog(
    context: Context,
    val bean: RewardBean?,
    val onDialogDismiss: () -> Unit = {},
) : CenterPopupView(context) {

    // Assigned only in D, so bindData must not run before D.
    private lateinit var binding: ProfileCardBinding2

    override fun D() {
        super.D()
        binding = ProfileCardBinding2.bind(popupImplView)
        // The flag is set to true every time D runs, whether or not bean is null.
        MmkvUtil.putShardedBoolean(
            "MALE_REGISTER_GUIDE_DIALOG",
            true
        )
        bindData()
    }

    override fun E() {
        // The callback runs before super.E(), so the caller's code executes ahead of the
        // superclass handling.
        onDialogDismiss.invoke()
        super.E()
    }

    private fun bindData() {
        // A null bean leaves all four views as the layout defines them, and both click handlers
        // are still wired.
        bean?.let {
            binding.footerView.text = it.tip
            binding.subtitleView.text = it.title
            binding.rightIcon.loadUrl(it.icon) {
                placeholder(R.drawable.shape_f1f1f1_8)
            }
            // tip goes to footerView, title to subtitleView and diamondText to valueView.
            binding.valueView.text = it.diamondText
        }
        binding.titleView.click {
            // Tab index 3 is passed as is, and the tab is opened before o() is called.
            Router.openHomeTab(3)
            o()
        }
        // leftIcon only calls o() and never navigates.
        binding.leftIcon.click {
            o()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_register_reward
    }

    companion object {

        fun show(
            context: Context,
            bean: RewardBean?,
            onDialogDismiss: () -> Unit = {},
        ) {
            RegisterRewardDialog(
                context,
                bean,
                onDialogDismiss
            ).let {
                // Each show call builds a fresh dialog and builder, so nothing is shared between
                // shows.
                XPopup.Builder(context).M(false).r(it).J()
            }
        }
    }
}
