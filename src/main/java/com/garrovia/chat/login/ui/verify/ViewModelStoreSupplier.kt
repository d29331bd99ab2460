/*
 * Supplies the activity's ViewModelStore on each call, for ViewModelLazy in PhoneVerifyActivity.
 */
package com.garrovia.chat.login.ui.verify

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
