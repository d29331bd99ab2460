/*
 * Shows a centered reward popup that fills a tip, an icon, two amount texts and a button label
 * from a RewardBean. The button navigates to the "/user/edit" route and then dismisses the popup,
 * while the badge image only dismisses it. show writes the MALE_MSG_PERFECT_GUIDE flag and then
 * builds and shows the popup.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import app.config.AppResources
import app.route.Navigator
import app.ui.binding2.StatsPanelBinding
import app.util.MmkvUtil
import app.viewscope.setOnClick
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.RewardBean
import com.lxj.xpopup.XPopup

/**
 * 单物品奖励弹窗。
 * 构造参数为 `RewardBean?`；为 null 时不填充内容。
 */
class TakeOffSingleDialog(
    context: Context,
    val bean: RewardBean?
) : CenterPopupView(context) {

    // 视图绑定
    private lateinit var binding: StatsPanelBinding

    override fun getImplLayoutId(): Int = AppResources.LayoutRes.dialog_take_off_single

    override fun onCreate() {
        super.onCreate()
        binding = StatsPanelBinding.bind(popupImplView)
        // 填充提示、图标、金额与按钮
        bindContent()
    }

    fun bindContent() {
        // A null bean leaves the inflated layout unfilled and attaches no click handlers.
        val heroBean = bean ?: return

        // 设置提示文本
        binding.summaryText.text = heroBean.tip

        // 设置图标（带占位图）
        binding.iconImage.loadImage(heroBean.icon) {
            placeholder(AppResources.DrawableRes.shape_f1f1f1_8)
        }

        // 设置金额文本
        binding.amountText.text = heroBean.amountText

        // 设置金额描述
        binding.totalText.text = heroBean.amountTextDesc

        // 设置按钮文本
        binding.countText.text = heroBean.button

        // 设置按钮点击事件：跳转资料编辑页
        binding.countText.setOnClick { view ->
            Navigator.navigate("/user/edit")
            // Navigation starts first, then the popup closes.
            dismiss()
        }

        // 设置关闭按钮点击事件
        binding.badgeImage.setOnClick { view ->
            dismiss()
        }
    }

    companion object {
        /**
         * 显示弹窗，并写入 `MALE_MSG_PERFECT_GUIDE` 标记。
         */
        fun show(context: Context, bean: RewardBean?) {
            // The flag is written on every call, before the popup is shown and whether or not bean
            // is null.
            MmkvUtil.putShardedBoolean("MALE_MSG_PERFECT_GUIDE", true)
            val dialog = TakeOffSingleDialog(context, bean)
            XPopup.Builder(context)
                .hasShadowBg(false)
                .asCustom(dialog)
                .show()
        }
    }
}
