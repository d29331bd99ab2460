/*
 * Supplier that returns the activity's ViewModelStore on each invoke, so view models obtained
 * through it live in the activity's store.
 */
package com.garrovia.chat.home.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * ViewModelStore 提供器。
 *
 * 委托给 [ComponentActivity.viewModelStore]。
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
