/*
 * Callback for a loaded UserBaseInfoResponse that ignores the response content and only asks the
 * activity to refresh its bank cards.
 */
package com.garrovia.chat.mine.ui.bind.view

import com.garrovia.chat.common.net.entity.UserBaseInfoResponse

class UserInfoLoadedListener(
    private val activity: BindAccountActivity
) : ((UserBaseInfoResponse) -> Unit) {
    override fun invoke(user: UserBaseInfoResponse) {
        BindAccountActivity.refreshBankCardsStatic(activity)
    }

}
