/*
 * Supplies a fragment for the bean's user by calling LifeRoutes.newUserFragment with its uid and
 * the flag true.
 */
package com.garrovia.chat.home.ui.detail

import androidx.fragment.app.Fragment
import app.route.LifeRoutes
import com.garrovia.chat.common.net.entity.UserDetailBean

/**
 * Fragment 工厂: 通过 [LifeRoutes] 创建该用户的 Fragment 实例。
 */
class ChatFragmentFactory(private val bean: UserDetailBean) : () -> Fragment {
    override fun invoke(): Fragment {
        return LifeRoutes.newUserFragment(bean.uid, true)
    }
}
