/*
 * Handles a figure-apply response. Status 4 is the only value that shows the limit toast; every
 * other status opens the figure-apply web page whose address comes from UserStore.
 */
package com.garrovia.chat.im.view

import app.config.UserStore
import app.user.AppNavigator
import com.garrovia.chat.common.net.entity.FigureApplyResponse
import com.garrovia.chat.common.util.AppToast
import resources.ImResources

internal class FigureApplyAction(private val activity: P2PMessageActivity) : (FigureApplyResponse) -> Unit {
    override fun invoke(it: FigureApplyResponse) {
        if (it.status == 4) {
            AppToast.show(activity.getString(ImResources.StringRes.figureApplyLimit))
        } else
            AppNavigator.openWebPage(UserStore.getFigureApplyUrl())
    }
}
