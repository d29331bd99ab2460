/*
 * Shared no-op callback for places that need an action but should run nothing.
 */
package com.garrovia.chat.im.view

object EmptyActionLambda : () -> Unit {
    fun doNothing() {}

    override fun invoke() = doNothing()
}
