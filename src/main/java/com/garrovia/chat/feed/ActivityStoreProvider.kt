/*
 * Supplies the activity's ViewModelStore as a no-argument function, reading it from the activity
 * on each invoke.
 */
package com.garrovia.chat.feed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
