/*
 * Handles a recharge prompt by payment mode. A nativePay value of 1 opens the in-app diamond list
 * dialog for the video chat page. Any other value shows a fixed toast and then opens the recharge
 * web page from the user store.
 */
package com.garrovia.chat.im.view

import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.RechargeType
import com.garrovia.chat.common.util.AppToast
import app.config.UserStore as AppContext
import app.user.AppNavigator

object RechargeToastHandler : (RechargeType) -> Unit {
    override fun invoke(rechargeType: RechargeType) {
        onRechargeToastClick(rechargeType)
    }

    private fun onRechargeToastClick(rechargeType: RechargeType) {
        if (rechargeType.nativePay == 1) {
            BuyDiamondListDialog.show(2, BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage, BuyDiamondDialogType.VIDEO.type)
        } else {
            // The toast appears only on the web path, just before navigation, and the native
            // dialog path shows none.
            AppToast.show("钻石不足，请充值")
            AppNavigator.openWebPage(AppContext.getRechargeUrl())
        }
    }
}
