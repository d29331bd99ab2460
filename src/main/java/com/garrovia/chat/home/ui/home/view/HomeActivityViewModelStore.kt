/*
 * Wraps an activity as a function returning its ViewModel store, which is read from the activity
 * on every call rather than cached.
 */
package com.garrovia.chat.home.ui.home.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class HomeActivityViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
