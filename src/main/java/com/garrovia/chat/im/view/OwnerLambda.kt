/*
 * Wraps a ViewModelStoreOwner producer as its own function type by delegating invoke to block.
 */
package com.garrovia.chat.im.view

import androidx.lifecycle.ViewModelStoreOwner

class OwnerLambda(val block: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner by block
