/*
 * Reports a tips request for the bean's paper tape id; the request code passed in is ignored.
 */
package com.garrovia.chat.home.ui.tips

import com.garrovia.chat.common.net.entity.TipsBean
import app.user.ReportHelper

class TipsPaperTapeLambda(private val bean: TipsBean) :
    (Int) -> Unit {
    override fun invoke(requestCode: Int) {
        ReportHelper.requestTips(bean.paperTapeId.toString())
    }
}
