/*
 * Shows the video card dialog only for a male user and only when the response list is non-null and
 * non-empty.
 */
package com.garrovia.chat.home.ui.home.view

import com.garrovia.chat.common.dialog.VideoCardDialog
import com.garrovia.chat.common.net.entity.VideoCardResponse
import app.user.UserManager

class VideoCardShower(private val activity: HomeActivity) : (VideoCardResponse) -> Unit {
    override fun invoke(it: VideoCardResponse) {
        showVideoCard(it)
    }

    private fun showVideoCard(it: VideoCardResponse) {
        if (UserManager.instance.isMale() && !it.list.isNullOrEmpty()) {
            VideoCardDialog.show(activity, it)
        }
    }

}
