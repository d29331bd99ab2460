/*
 * Shows a popup whose tip, icon and button text come from an optional RewardBean. Its button opens
 * the real-avatar route and its first image acts as the close control. The companion's show stores
 * the current time in MMKV before building the popup.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.show
import com.garrovia.chat.common.net.entity.RewardBean
import app.ui.binding2.ImageTextBinding
import app.viewscope.onClick
import com.lxj.xpopup.XPopup
import res.R
import app.route.Navigator
import app.util.MmkvUtil

class FullnessInfoAdvantageDialog(context: Context, val bean: RewardBean?) :
    CenterPopupView(context) {
    /**
     * Assigned in D before bindData runs; calling bindData earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ImageTextBinding

    override fun D() {
        super.D()
        binding = ImageTextBinding.bind(popupImplView)
        bindData()
    }

    /**
     * 绑定弹框
     */
    fun bindData() {
        // With a null bean, the layout's default text and image stay in place, but both click
        // handlers are still attached.
        bean?.run {
            binding.secondText.text = tip
            binding.secondImage.show(icon) {
                placeholder(R.drawable.shape_f1f1f1_8)
            }
            binding.firstText.text = button
        }
        binding.firstText.onClick {
            // 做出真人头像
            Navigator.navigateWithOptionalBuilder("/user/realHeader")
            o()
        }

        binding.firstImage.onClick {
            // 关闭按钮
            o()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_fullness_info_advantage
    }

    companion object {

        /**
         * 弹出完善信息优势弹框
         */
        fun show(context: Context, bean: RewardBean?) {
            // The timestamp, in epoch milliseconds, is written on every call before the popup is
            // built.
            MmkvUtil.putShardedLong(
                "FEMALE_MSG_PERFECT_GUIDE",
                System.currentTimeMillis()
            )
            val pop = FullnessInfoAdvantageDialog(context,bean)
            val builder = XPopup.Builder(context)
            builder.M(false)
            builder.r(pop).J()
        }
    }
}
