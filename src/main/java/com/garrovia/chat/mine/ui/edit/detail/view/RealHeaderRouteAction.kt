/*
 * A stateless action that navigates to the "/user/realHeader" route when invoked.
 */
package com.garrovia.chat.mine.ui.edit.detail.view

import app.route.Navigator

object RealHeaderRouteAction : () -> Unit {
    override fun invoke() {
        Navigator.navigate("/user/realHeader")
    }
}
