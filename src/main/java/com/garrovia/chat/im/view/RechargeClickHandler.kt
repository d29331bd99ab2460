/*
 * Routes a recharge click by payment mode. A nativePay value of 1 opens the in-app diamond list
 * dialog for the video chat page. Any other value opens the recharge web page whose address comes
 * from the user store.
 */
package com.garrovia.chat.im.view

import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.RechargeType
import app.config.UserStore as AppContext
import app.user.AppNavigator

object RechargeClickHandler : (RechargeType) -> Unit {
    override fun invoke(rechargeType: RechargeType) {
        onRechargeClick(rechargeType)
    }

    private fun onRechargeClick(rechargeType: RechargeType) {
        // Only exactly 1 counts as native, so 0 or any other number takes the web page path.
        if (rechargeType.nativePay == 1) {
            BuyDiamondListDialog.show(2, BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage, BuyDiamondDialogType.VIDEO.type)
        } else {
            AppNavigator.openWebPage(AppContext.getRechargeUrl())
        }
    }
}
