/*
 * Returns the activity's default ViewModelProvider.Factory, reading it from the activity each time
 * it is invoked.
 */
package com.garrovia.chat.mine.ui.black.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(activity: ComponentActivity) : (() -> ViewModelProvider.Factory) {
    private val activity = activity
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
