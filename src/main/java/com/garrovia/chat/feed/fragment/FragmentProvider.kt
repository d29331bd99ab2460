/*
 * Returns the fragment it was given to callers that expect a producer function.
 */
package com.garrovia.chat.feed.fragment

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
