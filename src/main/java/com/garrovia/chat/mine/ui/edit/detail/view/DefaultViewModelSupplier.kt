/*
 * Creates a new PickMediaHelper on every call; the object itself holds no state.
 */
package com.garrovia.chat.mine.ui.edit.detail.view

import app.user.PickMediaHelper

object DefaultViewModelSupplier : () -> PickMediaHelper {
    override fun invoke(): PickMediaHelper {
        return PickMediaHelper()
    }
}
