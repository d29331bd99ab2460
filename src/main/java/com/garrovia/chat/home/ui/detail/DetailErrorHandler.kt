/*
 * Switches the page to its empty state after a failed detail request. For the two invalid-user
 * codes, it also recolours the back icon and shows the message with the invalidUser drawable.
 */
package com.garrovia.chat.home.ui.detail

import androidx.core.content.ContextCompat
import com.garrovia.chat.common.http.entity.HttpError
import res.AppResources

/**
 * 详情接口错误回调
 *
 * 针对无效用户等特殊错误码展示占位信息
 */
class DetailErrorHandler(private val activity: UserDetailActivity) :
        (Int?, String?) -> Unit {
    override fun invoke(errorCode: Int?, message: String?) {
        // A null errorCode matches neither code, so it gets the plain empty state.
        if (errorCode == HttpError.INVALID_USER.code || errorCode == HttpError.INVALID_BY_USER.code) {
            activity.binding.titleBar.setIvBackColor(AppResources.color.invalidUserBack)
            activity.showEmptyState()
            activity.binding.summaryText.text = message
            val tipDrawable = ContextCompat.getDrawable(activity, AppResources.drawable.invalidUser)
            activity.binding.summaryText.setCompoundDrawablesWithIntrinsicBounds(null, tipDrawable, null, null)
        } else {
            activity.showEmptyState()
        }
    }
}
