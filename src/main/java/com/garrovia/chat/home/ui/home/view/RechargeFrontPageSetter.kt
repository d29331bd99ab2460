/*
 * Writes the MINE_ICON_GO front-page value into a Postcard under INFO_KEY. RechargeTypeHandler
 * uses it as its postcard callback.
 */
package com.garrovia.chat.home.ui.home.view

import com.alibaba.android.arouter.facade.Postcard
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage

internal object RechargeFrontPageSetter {
    fun fillFrontPage(postcard: Postcard) {
        postcard.withString("INFO_KEY", BuyDiamondViewFrontPage.MINE_ICON_GO.frontPage)
    }
}
