/*
 * Returns a new PickMediaHelper on each invocation, the same as DefaultViewModelSupplier.
 */
package com.garrovia.chat.mine.ui.edit.detail.view

import app.user.PickMediaHelper

object ViewModelSupplier : () -> PickMediaHelper {
    override fun invoke(): PickMediaHelper {
        return PickMediaHelper()
    }
}
