/*
 * Shows the exit chat guide dialog for the activity's unread conversation, combining that user's
 * id, avatar and name with hometown, age and sex from the response.
 */
package com.garrovia.chat.home.ui.home.view

import com.garrovia.chat.common.net.entity.QuitInfoResponse
import com.garrovia.chat.home.ui.home.dialog.ExitChatGuideDialog

class ExitChatGuideShower(private val activity: HomeActivity) : (QuitInfoResponse) -> Unit {
    override fun invoke(bean: QuitInfoResponse) {
        showExitChatGuide(bean)
    }

    private fun showExitChatGuide(bean: QuitInfoResponse) {
        val targetUserInfo = activity.unreadConversation
        // Without an unread conversation no dialog is shown; a null faceUrl is passed as an empty
        // string.
        targetUserInfo?.let {
            // DelayedBackAction is handed to the dialog as its callback.
            ExitChatGuideDialog.show(
                activity, it.userId,
                it.faceUrl ?: "", it.showName, bean.hometown, bean.age.toString(), bean.sex,
                DelayedBackAction(activity)
            )
        }
    }

}
