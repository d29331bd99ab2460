/*
 * Returns the activity's ViewModelStore on each call, so it can serve as a store producer.
 */
package com.garrovia.chat.im.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
