/*
 * Returns the activity's ViewModelStore on each call, so the ViewModel lives in the activity's
 * scope.
 */
package com.garrovia.chat.mine.ui.black.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewStoreProvider(activity: ComponentActivity) : (() -> ViewModelStore) {
    private val activity = activity
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
