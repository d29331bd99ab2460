/*
 * Routes a recharge request by its nativePay flag to either the in-app diamond dialog or the
 * recharge web page, as a function object that fits a (RechargeType) -> Unit callback.
 */
package com.garrovia.chat.im.view

import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.RechargeType
import app.config.UserStore as AppContext
import app.user.AppNavigator

internal object RechargeTypeHandler : (RechargeType) -> Unit {
    override fun invoke(rechargeTypeBean: RechargeType) {
        // Native pay shows the in-app diamond list, otherwise the recharge page is opened
        if (rechargeTypeBean.nativePay == 1) {
            // Only a nativePay of exactly 1 reaches here; any other value takes the web path.
            BuyDiamondListDialog.show(2, BuyDiamondDialogFrontPage.AUDIO_CHAR_GO.frontPage, BuyDiamondDialogType.AUDIO.type)
        } else {
            AppNavigator.openWebPage(
                AppContext.getRechargeUrl()
            )
        }
    }
}
