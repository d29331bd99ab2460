/*
 * Supplier that returns the activity's default ViewModelProvider.Factory, reading the property
 * again on every invoke instead of storing it.
 */
package com.garrovia.chat.home.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 默认 ViewModelFactory 提供器
 *
 * 委托给 [ComponentActivity.defaultViewModelProviderFactory]。
 */
class DefaultViewModelFactoryProviderCopy(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
