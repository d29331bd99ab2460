/*
 * Returns the ViewModelStore of the owner held in ownerLazy, resolving that owner on first use.
 */
package com.garrovia.chat.home.ui.home.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = ownerLazy.value.viewModelStore
}
