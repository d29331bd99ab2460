/*
 * Provider that always returns the fragment it was built with.
 */
package com.garrovia.chat.im.view

import androidx.fragment.app.Fragment

class FragmentProviderLambda(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
