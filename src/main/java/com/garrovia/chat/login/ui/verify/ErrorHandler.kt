/*
 * Handles a failed result by showing its message in the third text view, but only when the code is
 * the view-error code.
 */
package com.garrovia.chat.login.ui.verify

import android.view.View
import com.garrovia.chat.common.http.entity.HttpError

class ErrorHandler(private val activity: PhoneVerifyActivity) : (@ParameterName("code") Int?, @ParameterName("msg") String?) -> Unit {
    override fun invoke(p1: Int?, p2: String?) {
        showError(p1, p2)
    }

    private fun showError(code: Int?, msg: String?) {
        // Any other code is ignored here and leaves the text view unchanged.
        if (code == HttpError.VIEW_ERROR.code) {
            activity.binding.searchTextThird.visibility = View.VISIBLE
            activity.binding.searchTextThird.text = msg
        }
    }
}
