/*
 * Runs when the system keyboard is shown. It logs, sets nextMsgHidden, deselects the emoji button
 * and hides the topic.
 */
package com.garrovia.chat.im.view

import app.log.AppLogger

class ShowImeCallback(private val messageFragment: MessageFragment) : () -> Unit {
    fun openSystemIme() {
        AppLogger.logError("MessageFragment", "唤起系统输入法")
        messageFragment.nextMsgHidden = true

        messageFragment.binding.imageEmoji.isSelected = false
        messageFragment.setTopicVisibility(false)
    }

    override fun invoke() = openSystemIme()
}
