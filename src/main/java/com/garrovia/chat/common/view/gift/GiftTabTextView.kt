/*
 * Title view for a gift dialog tab, extending e_2. After each super call, a() shows the tab title
 * at size 14, and c() resets state and then uses size 17.
 */
package com.garrovia.chat.common.view.gift

import android.content.Context
import com.garrovia.chat.common.extension.resetState
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView as e_2

class GiftTabTextView(
    context: Context,
    private val dialog: GiftDialog
) : e_2(context) {

    override fun a(i: Int, i1: Int) {
        super.a(i, i1)
        text = dialog.tabs[i].title
        textSize = 14.0f
    }

    override fun c(i: Int, i1: Int) {
        super.c(i, i1)
        resetState()
        textSize = 17.0f
    }
}
