/*
 * Supplies the activity's default ViewModel factory, looking it up on every call rather than
 * caching it.
 */
package com.garrovia.chat.login.ui.verify

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplier(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
