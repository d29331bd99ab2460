/*
 * Supplies the CreationExtras used when a ViewModel is created lazily.
 */
package com.garrovia.chat.im.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
    val extrasProducer: (() -> CreationExtras)?,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Precedence runs from the explicit producer, to the owner's default extras if it has a
     * default factory, to CreationExtras.Empty, and the owner is resolved only on this path.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)
            ?.run { defaultViewModelCreationExtras } ?: CreationExtras.Empty

}
