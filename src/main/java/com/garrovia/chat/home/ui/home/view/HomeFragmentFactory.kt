/*
 * Builds the page at route /life/home through PageRouter; the cast fails unless it yields a
 * Fragment.
 */
package com.garrovia.chat.home.ui.home.view

import androidx.fragment.app.Fragment
import app.navigation.PageRouter

object HomeFragmentFactory : () -> Fragment {
    override fun invoke() = PageRouter.getInstance().build("/life/home").navigation() as Fragment
}
