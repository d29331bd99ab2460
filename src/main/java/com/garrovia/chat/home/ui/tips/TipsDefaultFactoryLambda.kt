/*
 * Hands out the activity's default ViewModelProvider.Factory on each call, for use wherever a
 * factory producer is expected.
 */
package com.garrovia.chat.home.ui.tips

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class TipsDefaultFactoryLambda(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
