/*
 * Stateless click handler that UserProtocolDialog attaches to its second link; opens preset page
 * B.
 */
package com.garrovia.chat.login.ui.cover

import android.view.View
import app.user.AppNavigator

internal object SecondLinkClick : (View) -> Unit {
    override fun invoke(view: View) {
        AppNavigator.openPresetPageB()
    }
}
