/*
 * Reacts to a successful unblock by showing a toast and clearing the blocked flag on the loaded
 * user detail.
 */
package com.garrovia.chat.home.ui.detail

import com.garrovia.chat.common.util.AppToast
import res.AppResources

/**
 * 移除黑名单回调
 *
 * 移除成功后提示，并将该用户标记为不在本人黑名单中。
 */
class UnblockUserCallback(private val activity: UserDetailActivity) : (Any) -> Unit {
    override fun invoke(result: Any) {
        AppToast.show(activity.getString(AppResources.string.unblockSuccess))
        val apiResponse = activity.userViewModel.userDetail.value
        // This is skipped if no detail or data is loaded, and the result is unused.
        apiResponse?.data?.run {
            this.inMyBlackList = 0
        }
    }
}
