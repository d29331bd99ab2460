package com.garrovia.chat.home.ui.home.view

import androidx.fragment.app.Fragment
import routing.Router

object HomeFragmentFactory : () -> Fragment {
    /**
     * The cast throws if the route does not resolve to a Fragment.
     */
    override fun invoke() = Router.getInstance().build("/life/home").navigation() as Fragment
}
