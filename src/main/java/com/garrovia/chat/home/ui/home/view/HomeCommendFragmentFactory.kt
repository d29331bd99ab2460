/*
 * Builds a new HomeCommendFragment via newInstance each time it is invoked.
 */
package com.garrovia.chat.home.ui.home.view

import com.garrovia.chat.home.ui.commend.HomeCommendFragment

object HomeCommendFragmentFactory : () -> HomeCommendFragment {
    override fun invoke() = HomeCommendFragment.newInstance()
}
