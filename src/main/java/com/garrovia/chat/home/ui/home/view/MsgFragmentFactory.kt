/*
 * Creates a new MsgFragment through newInstance on every call.
 */
package com.garrovia.chat.home.ui.home.view

object MsgFragmentFactory : () -> MsgFragment {
    override fun invoke() = MsgFragment.newInstance()
}
