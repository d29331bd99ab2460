/*
 * Exposes the activity's own ViewModelStore as a function value, so lookups through it use that
 * activity's store.
 */
package com.garrovia.chat.home.ui.filter

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class FilterHomeActivityViewModelStore(
    private val activity: ComponentActivity,
): () -> ViewModelStore{

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
