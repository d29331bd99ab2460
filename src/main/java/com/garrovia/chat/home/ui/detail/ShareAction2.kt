package com.garrovia.chat.home.ui.detail

/**
 * 分享按钮点击回调
 */
class ShareAction2(private val activity: UserDetailActivity) : () -> Unit {
    override fun invoke() {
        // Does nothing until a detail has loaded, so the share dialog never opens without data.
        activity.userVm.detailLiveData.value?.data?.run {
            UserDetailShareDialog.show(activity, this, activity.feedVm, ShareNoOpCallback.NO_OP_CALLBACK)
        }
    }
}
