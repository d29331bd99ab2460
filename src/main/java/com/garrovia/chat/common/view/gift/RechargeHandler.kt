/*
 * Handles a fetched RechargeType. A nativePay value of 1 opens the diamond purchase dialog for the
 * gift context; any other value opens the recharge URL from UserStore.
 */
package com.garrovia.chat.common.view.gift

import app.config.UserStore
import app.user.AppNavigator
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.RechargeType

internal class RechargeHandler : Function1<RechargeType, Unit> {
    override fun invoke(it: RechargeType) {
        // native payment opens the diamond dialog, otherwise the recharge web page
        if (it.nativePay == 1) {
            BuyDiamondListDialog.show(
                page = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage,
                type = BuyDiamondDialogType.GIFT.type
            )
        } else {
            AppNavigator.openWebPage(UserStore.getRechargeUrl())
        }
    }
    companion object {
        @JvmField
        val INSTANCE = RechargeHandler()
    }
}
