/*
 * Callable that returns the activity's default ViewModel factory, reading the property on each
 * call rather than once at construction.
 */
package com.garrovia.chat.home.ui.home.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
