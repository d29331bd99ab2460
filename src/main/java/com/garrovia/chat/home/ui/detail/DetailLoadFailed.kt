/*
 * Shows the empty state on any load failure and ignores the throwable.
 */
package com.garrovia.chat.home.ui.detail

/**
 * 详情加载失败回调
 */
class DetailLoadFailed(private val activity: UserDetailActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        activity.showEmptyState()
    }
}
