/*
 * Creates a new MineFragment through newInstance on every call.
 */
package com.garrovia.chat.home.ui.home.view

import com.garrovia.chat.home.ui.home.view.MineFragment

object MineFragmentFactory : () -> MineFragment {
    override fun invoke() = MineFragment.newInstance()
}
