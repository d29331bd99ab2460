/*
 * Supplies the activity's default view-model factory, reading it from the activity on each call
 * rather than capturing it at construction.
 */
package com.garrovia.chat.mine.ui.edit.detail.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
