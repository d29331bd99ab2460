/*
 * Function object returning the activity's ViewModelStore, read from the activity each time it is
 * invoked.
 */
package com.garrovia.chat.feed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
