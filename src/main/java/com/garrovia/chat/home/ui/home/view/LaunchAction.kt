/*
 * Calls requireRealName on PhoneManager with the fragment's context, and silently returns when the
 * fragment is detached.
 */
package com.garrovia.chat.home.ui.home.view

import app.user.PhoneManager

class LaunchAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.context ?: return
        PhoneManager.getInstance().requireRealName(context)
    }
}
