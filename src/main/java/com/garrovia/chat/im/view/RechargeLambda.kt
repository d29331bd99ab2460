/*
 * Handles a fetched recharge type when diamonds run short. A nativePay of exactly 1 opens the
 * in-app diamond dialog for the chat page. Any other value shows a "not enough diamonds, please
 * recharge" toast and opens the recharge web page from UserStore.
 */
package com.garrovia.chat.im.view

import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.RechargeType
import com.garrovia.chat.common.util.AppToast
import app.config.UserStore
import app.user.AppNavigator

object RechargeLambda : (RechargeType) -> Unit {

    fun handleRecharge(it: RechargeType) {
        if (it.nativePay == 1) {
            BuyDiamondListDialog.show(
                page = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage,
                type = BuyDiamondDialogType.CHAT.type
            )
        } else {
            AppToast.show("钻石不足，请充值")
            AppNavigator.openWebPage(UserStore.getRechargeUrl())
        }
    }

    override fun invoke(it: RechargeType) = handleRecharge(it)

}
