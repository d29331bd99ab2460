/*
 * Click handler for LoginProtocolDialog's second link; opens preset page B.
 */
package com.garrovia.chat.login.ui.dialog

import android.view.View
import app.user.AppNavigator

internal object UserLinkClick : (View) -> Unit {
    override fun invoke(view: View) {
        AppNavigator.openPresetPageB()
    }
}
