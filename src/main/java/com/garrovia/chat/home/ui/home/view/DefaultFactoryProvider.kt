/*
 * Picks the ViewModelProvider.Factory for a ViewModel: the lazily resolved owner's default factory
 * when the owner provides one, otherwise the fragment's own default factory.
 */
package com.garrovia.chat.home.ui.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryProvider(val fragment: Fragment, val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is first resolved here, when a factory is requested.
        val storeOwner= owner.value
        val factory=storeOwner as? HasDefaultViewModelProviderFactory
        val result= factory?.defaultViewModelProviderFactory?: fragment.defaultViewModelProviderFactory
        return result
    }

}
