/*
 * Returns the activity's ViewModelStore on each call, so view models looked up through it are
 * scoped to that activity.
 */
package com.garrovia.chat.home.ui.tips

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class TipsViewModelStoreLambda(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
