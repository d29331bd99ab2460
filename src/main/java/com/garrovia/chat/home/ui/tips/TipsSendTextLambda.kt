/*
 * Forwards entered text to the activity's view model as a text reply.
 */
package com.garrovia.chat.home.ui.tips

class TipsSendTextLambda(private val activity: TipsActivity) :
    (String) -> Unit {
    override fun invoke(text: String) {
        activity.viewModel.replyWithText(text)
    }
}
