/*
 * Share callback that does nothing. NO_OP_CALLBACK is a single reusable instance, so callers need
 * not create their own.
 */
package com.garrovia.chat.home.ui.detail

import com.garrovia.chat.common.net.entity.UserDetailBean

/**
 * UserDetailBean 分享回调的空实现（单例）。
 */
class ShareNoOpCallback : (UserDetailBean) -> Unit {
    /**
     * 分享回调不做处理
     */
    override fun invoke(detail: UserDetailBean) {
        // NOOP
    }

    companion object {
        val NO_OP_CALLBACK = ShareNoOpCallback()
    }
}
