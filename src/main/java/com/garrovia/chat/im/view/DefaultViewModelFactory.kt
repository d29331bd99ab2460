/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, so it can
 * serve as a lazy factory producer.
 */
package com.garrovia.chat.im.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
