/*
 * Routes a recharge request. A nativePay of 1 opens /wallet/topup with the front-page extra. Any
 * other value opens UserStore's recharge URL as a web page.
 */
package com.garrovia.chat.home.ui.home.view

import com.garrovia.chat.common.net.entity.RechargeType
import app.config.UserStore
import app.user.AppNavigator
import app.route.Navigator

object RechargeTypeHandler : (RechargeType) -> Unit {
    override fun invoke(type: RechargeType) {
        if (type.nativePay == 1) {
            Navigator.to("/wallet/topup", RechargeFrontPageSetter::fillFrontPage)
        } else {
            AppNavigator.openWebPage(UserStore.getRechargeUrl())
        }
    }
}
