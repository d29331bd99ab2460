/*
 * Runs when a code has been sent: shows a toast and navigates to the code screen with the typed
 * phone number and the extras from PostcardExtrasFiller.
 */
package com.garrovia.chat.login.ui.verify

import com.garrovia.chat.common.net.entity.CodeResponse
import com.garrovia.chat.common.util.AppToast
import app.route.Navigator

class SendCodeObserver(private val activity: PhoneVerifyActivity) : (@ParameterName("it") CodeResponse) -> Unit {
    override fun invoke(p1: CodeResponse) {
        sendCode(p1)
    }

    private fun sendCode(it: CodeResponse) {
        AppToast.show("短信验证码已发送")
        Navigator.navigateWithStringBuilder("/login/phoneCode", activity.binding.searchInput.text.toString(), PostcardExtrasFiller(activity, it))
    }
}
