/*
 * Supplies the profile fragment for the bean's user through UserDetailFragment.newInstance, keyed
 * only by the bean's uid.
 */
package com.garrovia.chat.home.ui.detail

import androidx.fragment.app.Fragment
import com.garrovia.chat.common.net.entity.UserDetailBean

/**
 * Fragment 工厂: 返回用户详情 Fragment 实例。
 */
class ProfileFragmentFactory(private val bean: UserDetailBean) : () -> Fragment {
    override fun invoke(): Fragment {
        return UserDetailFragment.newInstance(bean.uid)
    }
}
