/*
 * Wraps an untyped producer and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException for any other type.
 */
package com.garrovia.chat.feed.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(private val producer: Function0<*>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
