/*
 * Sends a gift through the manager's repository after logging the recipient, gift and count. The
 * sending flag is cleared once the request returns. A successful result posts its data, if any, to
 * the cash-change event. An insufficient-cash error picks a recharge route and dismisses this
 * context's gift popup. Other errors are dropped.
 */
package app.user

import android.content.Context
import app.config.UserStore
import app.log.LogType
import app.log.LogUploader
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.net.entity.Gift
import com.garrovia.chat.common.util.AppToast
import kotlinx.coroutines.CoroutineScope

class SendGiftAction(
    private val toUid: String,
    private val gift: Gift,
    private val number: Int,
    private val manager: GiftManager,
    private val context: Context,
    private val from: String,
    private val extra: String
) {
    suspend fun invoke(scope: CoroutineScope) {
        LogUploader.log(
            LogType.gift,
            "送出礼物 toUid:$toUid name" +
                    "${gift.name} id:${gift.id} number:$number "
        )
        val res = manager.repository.sendGift(toUid, gift, number)
        // Cleared for success and failure results alike, but skipped if sendGift throws.
        manager.sending = false
        if (res.isSuccess) {
            res.data?.apply {
                manager.cashChangeEvent.post(this)
            }
        } else if (res.code == HttpError.CASH_NOT_ENOUGH_ERROR.code) {
            // 余额不足，获取充值方式
            CommonConfigManager.fetchRechargeType {
                // Only a nativePay of 1 opens the in-app diamond list.
                if (1 == it.nativePay) {
                    BuyDiamondListDialog.show(page = from, type = extra)
                } else {
                    AppToast.show("钻石不足，请充值")
                    AppNavigator.openWebPage(UserStore.getRechargeUrl())
                }
            }
            manager.popupViews[context]?.dismiss()
        }
    }
}
