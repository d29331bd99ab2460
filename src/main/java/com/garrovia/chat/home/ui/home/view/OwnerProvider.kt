/*
 * Casts an untyped supplier's result to ViewModelStoreOwner on each call.
 */
package com.garrovia.chat.home.ui.home.view

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val provider: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Any result that is not an owner throws ClassCastException.
        return provider() as ViewModelStoreOwner
    }
}
