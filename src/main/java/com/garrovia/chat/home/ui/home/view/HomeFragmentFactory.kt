package com.garrovia.chat.home.ui.home.view

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

object HomeFragmentFactory : () -> Fragment {
    /**
     * The cast throws if the route does not resolve to a Fragment.
     */
    override fun invoke() = ARouter.getInstance().build("/life/home").navigation() as Fragment
}
