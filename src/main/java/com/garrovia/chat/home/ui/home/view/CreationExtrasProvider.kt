/*
 * Builds CreationExtras on each call from a caller-given producer or from the resolved owner.
 */
package com.garrovia.chat.home.ui.home.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * A supplied producer returns non-null extras, which short-circuits the elvis, so ownerLazy is
     * never resolved in that case.
     */
    override fun invoke(): CreationExtras {
        // Prefer the explicit producer, then the owner's defaults, then empty extras
        return extrasProducer?.invoke() ?: ownerLazy.value
            .let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
    }
}
