/*
 * Wraps one fixed Fragment as a function that always returns that same instance.
 */
package com.garrovia.chat.home.ui.home.view

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
