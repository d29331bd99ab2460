package com.garrovia.chat.im.view

import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.RechargeType
import com.garrovia.chat.common.util.AppToast
import app.config.UserStore as AppContext
import app.user.AppNavigator

/**
 * Routes exactly like RechargeTypeHandler; only the non-native branch differs, adding the toast.
 */
internal object RechargeTypeHandlerWithToast : (RechargeType) -> Unit {
    override fun invoke(rechargeTypeBean: RechargeType) {
        // Native pay shows the in-app diamond list, otherwise a toast is shown and the recharge page is opened
        if (rechargeTypeBean.nativePay == 1) {
            BuyDiamondListDialog.show(2, BuyDiamondDialogFrontPage.AUDIO_CHAR_GO.frontPage, BuyDiamondDialogType.AUDIO.type)
        } else {
            // Shown before navigating, so the low-diamond message explains why the recharge page
            // opens.
            AppToast.show("钻石不足，请充值")
            AppNavigator.openWebPage(AppContext.getRechargeUrl())
        }
    }
}
