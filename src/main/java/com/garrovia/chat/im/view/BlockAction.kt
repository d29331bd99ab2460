/*
 * Success callback for blocking. It shows the added-to-blacklist toast and sets the current chat's
 * meBlackTargetUser flag to 1, ignoring its argument.
 */
package com.garrovia.chat.im.view

import app.user.UserManager
import com.garrovia.chat.common.util.AppToast
import resources.ImResources

internal class BlockAction(private val activity: P2PMessageActivity) : (Any) -> Unit {
    override fun invoke(it: Any) {
        AppToast.show(activity.getString(ImResources.StringRes.addedToBlacklist))
        UserManager.instance.getImChat()?.apply { meBlackTargetUser = 1 }
    }
}
