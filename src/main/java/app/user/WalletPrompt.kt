/*
 * Offers a top-up confirm dialog, a flower-sending animation and a top-up launcher. Both top-up
 * paths fetch the recharge type and open an in-app dialog when nativePay is 1, otherwise show a
 * toast and open the recharge web page from UserStore. flowerAnim remembers the last view that
 * played, so the next send can stop it.
 */
package app.user

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.dialog.TopupDialog
import com.garrovia.chat.common.extension.onAnimEnd
import com.garrovia.chat.common.net.entity.BalanceBean
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import com.garrovia.chat.common.util.AppToast
import app.config.UserStore
import common.R
import java.lang.ref.SoftReference

object WalletPrompt {
    /**
     * Set only after a successful send; soft, so the view may be released under memory pressure.
     */
    var flowerAnim: SoftReference<LottieAnimationView>? = null

    /**
     * 显示确认弹窗
     */
    fun showConfirmDialog(
        context: Context,
        contentTxt: String = context.getString(R.string.insufficient_funds_3_minute),
        cancelTxt: String = context.getString(R.string.continue_call),
        page: String = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage,
        type: String = BuyDiamondDialogType.VIDEO.type,
        onCanceled: () -> Unit = {},
        onConfirm: () -> Unit = {},
    ) {
        val confirmTxt = context.getString(R.string.go_topup)

        // onConfirm runs first, before the recharge type is fetched.
        BaseDialog.create(context = context, contentTxt = contentTxt, cancelTxt = cancelTxt, confirmTxt = confirmTxt, onCancel = onCanceled, onConfirm = {
            onConfirm()
            CommonConfigManager.fetchRechargeType { rechargeType ->
                if (rechargeType.nativePay == 1) {
                    BuyDiamondListDialog.show(2, page, type)
                } else {
                    AppToast.show("钻石不足，请充值")
                    AppNavigator.openWebPage(UserStore.getRechargeUrl())
                }
            }
        })
    }

    /**
     * 播放送出鲜花
     */
    fun playSendFlower(owner: LifecycleOwner, toUid: String, animLottie: LottieAnimationView, onSend: (BalanceBean) -> Unit = {}) {
        // Stops and reloads the previously stored view before the new request.
        flowerAnim?.get()?.cancelAnimation()
        flowerAnim?.get()?.setAnimation("lottie/send_flower.json")

        // A new view model per call; the observer is attached before sendFlower so the result is
        // seen.
        WalletViewModel().apply {
            balanceData.observeWithListeners(owner) {
                setOnSuccess {
                    // Replaced only on success, so a failed send keeps the earlier view.
                    flowerAnim = SoftReference(animLottie)
                    onSend(this)
                    animLottie.setVisibility(View.VISIBLE)
                    animLottie.playAnimation()
                    // Hidden again when playback ends.
                    animLottie.onAnimEnd {
                        animLottie.setVisibility(View.GONE)
                    }
                }
            }
            sendFlower(toUid)
        }
    }

    /**
     * 展示充值
     */
    fun launchTopup(context: Context, fromPage: String = BuyDiamondViewFrontPage.UNKNOWN_GO.name) {
        // Same branch as showConfirmDialog, but native pay opens TopupDialog with fromPage.
        CommonConfigManager.fetchRechargeType { rechargeType ->
            if (rechargeType.nativePay == 1) {
                TopupDialog.show(context, fromPage)
            } else {
                AppToast.show("钻石不足，请充值")
                AppNavigator.openWebPage(UserStore.getRechargeUrl())
            }
        }
    }
}
