/*
 * Chooses the factory used when a ViewModel is created lazily.
 */
package com.garrovia.chat.im.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(val fragment: Fragment, val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Uses the owner's default factory when the owner provides one, else the fragment's
        // default factory, and resolves ownerLazy when first called.
        return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
            ?.run { defaultViewModelProviderFactory } ?: fragment.defaultViewModelProviderFactory)
    }
}
