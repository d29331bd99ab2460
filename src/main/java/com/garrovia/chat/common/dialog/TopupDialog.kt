package com.garrovia.chat.common.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import config.AppConfigHolder
import app.config.AppResources
import app.ui.binding2.ListItemInfoBinding
import ki.c_2
import route.Navigator
import app.user.ActivityStack
import app.user.AppNavigator
import app.user.CommonConfigManager
import app.user.UserManager
import app.util.ScreenUtil
import viewscope.onClick
import viewscope.screenWidth

class TopupDialog(context: Context, var fromPage: String = BuyDiamondViewFrontPage.UNKNOWN_GO.frontPage) : CenterPopupView(context) {
    companion object {
        fun show(context: Context, fromPage: String = BuyDiamondViewFrontPage.UNKNOWN_GO.frontPage) {
            c_2.b_2(context).M(false).r(TopupDialog(context, fromPage)).J()
        }
    }

    override fun D() {
        super.D()
        val binding = ListItemInfoBinding.bind(popupImplView)
        if (UserManager.getInstance().isAlreadyLoaded() || UserManager.getInstance().isChatEnabled()) {
            // The task entry is hidden only during a video or audio chat, and only when the user
            // is loaded or chat is enabled.
            if (ActivityStack.getInstance().isVideoChatActivity() || ActivityStack.getInstance().isAudioChatActivity()) {
                binding.taskTv.visibility = View.GONE
            }
        }
        // Every user who is not male gets this label instead of the layout's own text, whatever
        // the chat state.
        if (!UserManager.getInstance().isMale()) {
            binding.taskTv.text = "免费赚金币"
        }
        // The banner shows only when isFirstTopup is exactly true; a null userInfo or null flag
        // hides it.
        binding.firstTopupIv.visibility = if (UserManager.getInstance().userInfo?.isFirstTopup == true) View.VISIBLE else View.GONE
        binding.firstTopupIv.loadImage(UserManager.getInstance().userInfo?.firstRechargeBanner)
        binding.taskTv.onClick {
            o()
            AppNavigator.open(AppConfigHolder.taskPage())
        }
        // The content panel is 72% of the screen width, so a 1080px-wide screen gives 777px, while
        // the popup itself spans the full width.
        binding.contentLayout.layoutParams.width = (ScreenUtil.helper.getScreenWidth(context) * 0.72f).toInt()
        binding.rechargeBtn.onClick {
            // Each button dismisses the popup before it navigates or fetches the recharge type.
            o()
            CommonConfigManager.fetchRechargeType {
                // nativePay 1: the in-app top-up page, anything else: the recharge page from the config
                if (it.nativePay == 1){
                    Navigator.navigateWithOptionalBuilder("/wallet/topup") {
                        // fromPage is handed to the top-up page under INFO_KEY.
                        withString("INFO_KEY", fromPage)
                    }
                }else{
                    AppNavigator.open(AppConfigHolder.rechargePage())
                }
            }
        }
        binding.closeBtn.onClick {
            o()
        }
    }

    override fun getImplLayoutId(): Int {
        return AppResources.LayoutRes.list_item_info
    }

    override fun getPopupWidth(): Int {
        return context.screenWidth()
    }
}
