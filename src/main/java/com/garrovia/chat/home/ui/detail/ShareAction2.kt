/*
 * Opens the share dialog for the loaded user detail with a no-op callback, and does nothing before
 * the detail loads.
 */
package com.garrovia.chat.home.ui.detail

/**
 * 分享按钮点击回调
 */
class ShareAction2(private val activity: UserDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.userViewModel.userDetail.value?.data?.run {
            UserDetailShareDialog.show(activity, this, activity.feedViewModel, ShareNoOpCallback.NO_OP_CALLBACK)
        }
    }
}
