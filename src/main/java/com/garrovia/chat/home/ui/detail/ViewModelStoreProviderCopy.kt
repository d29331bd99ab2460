/*
 * Supplier that reads the activity's viewModelStore property on every invoke, tying the view
 * models it serves to that activity.
 */
package com.garrovia.chat.home.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * ViewModelStore 提供器
 *
 * 委托给 [ComponentActivity.viewModelStore]。
 */
class ViewModelStoreProviderCopy(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
