/*
 * Click handler that opens CallDialog with the activity and the user detail bean it was built
 * with.
 */
package com.garrovia.chat.home.ui.detail

import com.garrovia.chat.common.net.entity.UserDetailBean

/**
 * 拨打按钮点击回调
 */
class CallAction(
    private val activity: UserDetailActivity,
    private val bean: UserDetailBean,
) : () -> Unit {
    override fun invoke() {
        CallDialog.show(activity, bean)
    }
}
