/*
 * Supplier that reads the activity's default ViewModelProvider.Factory each time it is invoked,
 * rather than capturing it when constructed.
 */
package com.garrovia.chat.home.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 默认 ViewModelFactory 提供器。
 *
 * 委托给 [ComponentActivity.defaultViewModelProviderFactory]。
 */
class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
