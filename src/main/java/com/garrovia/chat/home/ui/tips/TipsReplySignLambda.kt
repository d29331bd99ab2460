/*
 * Opens the reply sign dialog with topic editing off and sends its result as an audio reply, using
 * an empty string when the info is null.
 */
package com.garrovia.chat.home.ui.tips

class TipsReplySignLambda(private val activity: TipsActivity) : () -> Unit {
    override fun invoke() {
        ReplySignDialog.show(
            activity = activity,
            isTopicEdit = false,
            doAction = { info ->
                activity.viewModel.replyWithAudio(info.info ?: "", info.audioLength)
            }
        )
    }
}
