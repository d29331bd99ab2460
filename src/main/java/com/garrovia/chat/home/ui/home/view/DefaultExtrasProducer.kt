/*
 * Supplies CreationExtras for creating a ViewModel, preferring the caller's producer, then the
 * lazily resolved owner's default extras, then empty extras.
 */
package com.garrovia.chat.home.ui.home.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // A producer that returns null falls through to the owner lookup.
        extrasProducer?.invoke()?.let { return it }
        val storeOwner=owner.value
        val factory = storeOwner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
