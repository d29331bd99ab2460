/*
 * Callback that asks the activity's view model to blacklist the current IM chat's uid, and does
 * nothing when there is no chat or no uid.
 */
package com.garrovia.chat.im.view

import app.user.UserManager

internal class AddBlackListAction(private val activity: P2PMessageActivity) : () -> Unit {
    override fun invoke() {
        UserManager.instance.getImChat()?.uid?.let {
            activity.viewModel.addBlackList(it)
        }
    }
}
