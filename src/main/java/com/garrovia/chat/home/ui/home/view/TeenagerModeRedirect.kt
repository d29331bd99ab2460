package com.garrovia.chat.home.ui.home.view

import com.garrovia.chat.common.net.entity.UserBaseInfoResponse
import router.RouterHelper
import app.user.UserManager

object TeenagerModeRedirect : (UserBaseInfoResponse) -> Unit {
    override fun invoke(it: UserBaseInfoResponse) {
        checkTeenagerMode(it)
    }

    private fun checkTeenagerMode(it: UserBaseInfoResponse) {
        // Only minors are redirected; the response itself is not read.
        if (UserManager.instance.isMinor) {
            RouterHelper.navigate("/mine/teenagerMode")
        }
    }

}
