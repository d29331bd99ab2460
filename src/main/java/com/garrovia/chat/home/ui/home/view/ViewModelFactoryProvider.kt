/*
 * Supplies the ViewModelProvider.Factory for ViewModel creation, asking the owner first and the
 * given fragment second.
 */
package com.garrovia.chat.home.ui.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * ownerLazy resolves the owner once, and an owner that does not implement
     * HasDefaultViewModelProviderFactory gets the fragment's factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Fall back to the fragment's factory when the owner provides none
        return ownerLazy.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }
}
