/*
 * Returns the owner's view model store and resolves the lazy owner on the first call, so the
 * lookup waits until it is needed.
 */
package com.garrovia.chat.feed.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
