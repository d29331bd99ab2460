/*
 * Returns the ViewModelStore of the lazily resolved owner, so ViewModels live in that owner's
 * store.
 */
package com.garrovia.chat.im.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
