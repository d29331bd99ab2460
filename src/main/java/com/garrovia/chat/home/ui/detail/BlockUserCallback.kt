/*
 * Reacts to a successful block by showing a toast and flagging the loaded user detail as blocked.
 */
package com.garrovia.chat.home.ui.detail

import com.garrovia.chat.common.util.AppToast
import res.AppResources

/**
 * 拉黑操作回调
 *
 * 拉黑成功后提示，并将该用户标记为在本人黑名单中。
 */
class BlockUserCallback(private val activity: UserDetailActivity) : (Any) -> Unit {
    override fun invoke(result: Any) {
        AppToast.show(activity.getString(AppResources.string.blockSuccess))
        val apiResponse = activity.userViewModel.userDetail.value
        // This is skipped if no detail or data is loaded, and the result is unused.
        apiResponse?.data?.run {
            this.inMyBlackList = 1
        }
    }
}
