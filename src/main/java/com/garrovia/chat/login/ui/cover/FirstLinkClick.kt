/*
 * Stateless click handler for UserProtocolDialog's first link; opens preset page D.
 */
package com.garrovia.chat.login.ui.cover

import android.view.View
import app.user.AppNavigator

internal object FirstLinkClick : (View) -> Unit {
    override fun invoke(view: View) {
        AppNavigator.openPresetPageD()
    }
}
