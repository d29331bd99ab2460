/*
 * Maps message-send error codes to follow-up UI. The common-words code opens the view model's
 * confirm dialog. The cash-not-enough code fetches the recharge type and passes it to
 * RechargeLambda.
 */
package com.garrovia.chat.im.view

import com.garrovia.chat.common.http.entity.HttpError
import app.user.CommonConfigManager

class SendErrorLambda(val fragment: MessageFragment) : (Int?, String?) -> Unit {

    fun handleSendError(errorCode: Int?, message: String?) {
        // A null code or any unmatched code takes no action.
        when (errorCode) {
            HttpError.SEND_COMMON_WORDS.code -> {
                fragment.chatViewModel.showConfirmDialog(null, 0)
            }

            HttpError.CASH_NOT_ENOUGH_ERROR.code -> {
                CommonConfigManager.fetchRechargeType(RechargeLambda)
            }
        }
    }

    override fun invoke(errorCode: Int?, message: String?) = handleSendError(errorCode, message)
}
