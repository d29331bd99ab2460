/*
 * Shows a centred top-up popup that sends the user either to the in-app wallet top-up route or to
 * a web recharge page. The companion `show` builds the popup through XPopup and passes `fromPage`
 * along, so the native route can receive it under INFO_KEY. `D` binds the views and sets the task
 * label and first-top-up banner from UserManager state. Each button handler calls `o()` before it
 * navigates.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import app.config.UserStore
import app.config.AppResources
import app.ui.binding2.TopupDialogBinding
import com.lxj.xpopup.XPopup
import app.route.Navigator
import app.user.ActivityStack
import app.user.AppNavigator
import app.user.CommonConfigManager
import app.user.UserManager
import app.util.ScreenUtil
import app.viewscope.onClick
import app.viewscope.screenWidth

/**
 * When the caller gives no source, `fromPage` defaults to the frontPage of UNKNOWN_GO.
 */
class TopupDialog(context: Context, var fromPage: String = BuyDiamondViewFrontPage.UNKNOWN_GO.frontPage) : CenterPopupView(context) {
    companion object {
        fun show(context: Context, fromPage: String = BuyDiamondViewFrontPage.UNKNOWN_GO.frontPage) {
            XPopup.Builder(context).M(false).r(TopupDialog(context, fromPage)).J()
        }
    }

    override fun D() {
        super.D()
        val binding = TopupDialogBinding.bind(popupImplView)
        // The task label is hidden only when the user is loaded or chat is enabled and the
        // activity stack reports a video or audio chat screen; otherwise it keeps its layout
        // visibility.
        if (UserManager.instance.isAlreadyLoaded() || UserManager.instance.isChatEnabled()) {
            if (ActivityStack.getInstance().isVideoChatActivity() || ActivityStack.getInstance().isAudioChatActivity()) {
                binding.taskTv.visibility = View.GONE
            }
        }
        if (!UserManager.instance.isMale()) {
            binding.taskTv.text = "免费赚金币"
        }
        // A null userInfo counts as not a first top-up, so the banner is hidden.
        binding.firstTopupIv.visibility = if (UserManager.instance.userInfo?.isFirstTopup() == true) View.VISIBLE else View.GONE
        binding.firstTopupIv.loadImage(UserManager.instance.userInfo?.firstRechargeBanner)
        binding.taskTv.onClick {
            o()
            AppNavigator.openWebPage(UserStore.getTaskUrl())
        }
        // The content is 72% of the screen width, truncated to an int: a 1080 px screen gives
        // 777.6, so 777 px.
        binding.contentLayout.layoutParams.width = (ScreenUtil.getScreenWidth(context) * 0.72f).toInt()
        binding.rechargeBtn.onClick {
            o()
            // The route is chosen only inside this callback, after fetchRechargeType delivers its
            // result.
            CommonConfigManager.fetchRechargeType {
                // nativePay 1: the in-app top-up page, anything else: the recharge page from the config
                if (it.nativePay == 1){
                    Navigator.navigateWithOptionalBuilder("/wallet/topup") {
                        it.withString("INFO_KEY", fromPage)
                    }
                }else{
                    AppNavigator.openWebPage(UserStore.getRechargeUrl())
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
        // The popup spans the full screen width, while the visible content was narrowed to 72%
        // above.
        return context.screenWidth()
    }
}
