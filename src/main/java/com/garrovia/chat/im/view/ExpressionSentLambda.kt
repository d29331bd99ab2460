/*
 * Runs after a daily expression is sent. It records that on the stored chat response by setting
 * the flag to 1, hides recyclerMessages and ignores its argument.
 */
package com.garrovia.chat.im.view

import android.view.View

class ExpressionSentLambda(val fragment: MessageFragment) : (Any) -> Unit {

    fun markExpressionSent(it: Any) {
        fragment.imChatResponse?.hasSendChatDailyExpression = (1)
        fragment.binding.recyclerMessages.visibility = View.GONE
    }

    override fun invoke(it: Any) = markExpressionSent(it)
}
