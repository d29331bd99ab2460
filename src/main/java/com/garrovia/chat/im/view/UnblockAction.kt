/*
 * Success callback for unblocking. It shows the removed-from-blacklist toast and resets the
 * current chat's meBlackTargetUser flag to 0, ignoring its argument.
 */
package com.garrovia.chat.im.view

import app.user.UserManager
import com.garrovia.chat.common.util.AppToast
import resources.ImResources

internal class UnblockAction(private val activity: P2PMessageActivity) : (Any) -> Unit {
    override fun invoke(it: Any) {
        AppToast.show(activity.getString(ImResources.StringRes.removedFromBlacklist))
        UserManager.instance.getImChat()?.apply { meBlackTargetUser = 0 }
    }
}
