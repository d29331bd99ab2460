/*
 * Returns the activity's view-model store, read on each call, so view models are scoped to that
 * activity.
 */
package com.garrovia.chat.mine.ui.edit.detail.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
