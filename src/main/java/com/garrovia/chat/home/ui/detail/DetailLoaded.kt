/*
 * On a loaded detail, calls the activity's bindUser and then initBanner with the same bean.
 */
package com.garrovia.chat.home.ui.detail

import com.garrovia.chat.common.net.entity.UserDetailBean

/**
 * 详情加载成功回调
 *
 * 收到详情后更新页面信息
 */
class DetailLoaded(private val activity: UserDetailActivity) : (UserDetailBean) -> Unit {
    override fun invoke(detail: UserDetailBean) {
        activity.bindUser(detail)
        activity.initBanner(detail)
    }
}
