/*
 * Callback that opens the more-options dialog for the bound activity.
 */
package com.garrovia.chat.im.view

internal class MoreDialogAction(private val activity: P2PMessageActivity) : () -> Unit {
    override fun invoke() = P2PMessageActivity.openMoreDialog(activity)
}
