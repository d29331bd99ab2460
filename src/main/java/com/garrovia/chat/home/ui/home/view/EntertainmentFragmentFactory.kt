/*
 * Creates a fresh EntertainmentFragment through its create function on each invocation.
 */
package com.garrovia.chat.home.ui.home.view

object EntertainmentFragmentFactory : () -> EntertainmentFragment {
    override fun invoke() = EntertainmentFragment.create()
}
