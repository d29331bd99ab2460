/*
 * Shows a centred popup that fills a profile card from an optional RewardBean and offers a way to
 * the user-edit page. When D runs it first calls its superclass version, then records the current
 * time under "FEMALE_PERFECT_INFO", binds the views and wires data and clicks. E runs the caller's
 * dismiss callback before its superclass version. The companion show builds a new instance and
 * passes it to an XPopup builder.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadUrl
import com.garrovia.chat.common.net.entity.RewardBean
import app.ui.binding2.ProfileCardBinding
import com.lxj.xpopup.XPopup
import resources.R
import app.route.Navigator
import app.util.MmkvUtil
import app.viewscope.click

internal class PerfectInfoDialog(
    context: Context,
    val bean: RewardBean?,
    val onDialogDismiss: () -> Unit = {},
) : CenterPopupView(context) {

    // binding is lateinit and is only assigned inside D, so bindData or any other use of binding
    // before D runs throws UninitializedPropertyAccessException.
    private lateinit var binding: ProfileCardBinding

    override fun D() {
        super.D()
        // The timestamp is written every time D runs, before any bean check, so it is recorded
        // even when bean is null.
        MmkvUtil.putShardedLong(
            "FEMALE_PERFECT_INFO",
            System.currentTimeMillis()
        )
        binding = ProfileCardBinding.bind(popupImplView)
        bindData()
    }

    override fun E() {
        onDialogDismiss.invoke()
        super.E()
    }

    private fun bindData() {
        // With a null bean the text and image views keep their layout values, but the click
        // handlers below are still attached.
        bean?.let {
            binding.timeText.text = it.tip
            binding.iconImage.loadUrl(it.icon) {
                placeholder(R.drawable.shape_f1f1f1_8)
            }
            binding.detailText.text = it.amountText
            binding.titleText.text = it.amountTextDesc
        }
        // The navigation call runs before o(), while avatarImage only calls o().
        binding.nameText.click {
            Navigator.navigate(
                "/user/edit"
            )
            o()
        }
        binding.avatarImage.click {
            o()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_perfect_info
    }

    companion object {

        /**
         * @param bean : 奖励
         * @param onDialogDismiss : 关闭回调
         */
        fun show(
            context: Context,
            bean: RewardBean?,
            onDialogDismiss: () -> Unit = {},
        ) {
            PerfectInfoDialog(
                context,
                bean,
                onDialogDismiss
            ).let {
                XPopup.Builder(context).M(false).r(it).J()
            }
        }
    }
}
