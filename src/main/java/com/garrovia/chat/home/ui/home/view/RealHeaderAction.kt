/*
 * Navigates to the /user/realHeader route, but only while the fragment is attached to an activity.
 */
package com.garrovia.chat.home.ui.home.view

import app.route.Navigator

class RealHeaderAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.activity != null) {
            Navigator.navigate("/user/realHeader")
        }
    }
}
