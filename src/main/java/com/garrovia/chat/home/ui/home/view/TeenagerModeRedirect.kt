/*
 * On a user base info response, navigates to /mine/teenagerMode when UserManager reports a minor;
 * the response's contents are not read.
 */
package com.garrovia.chat.home.ui.home.view

import com.garrovia.chat.common.net.entity.UserBaseInfoResponse
import app.route.Navigator
import app.user.UserManager

object TeenagerModeRedirect : (UserBaseInfoResponse) -> Unit {
    override fun invoke(it: UserBaseInfoResponse) {
        checkTeenagerMode(it)
    }

    private fun checkTeenagerMode(it: UserBaseInfoResponse) {
        if (UserManager.instance.isMinor()) {
            Navigator.navigate("/mine/teenagerMode")
        }
    }

}
