/*
 * Returns the optional supplier's CreationExtras, or the activity's default creation extras when
 * no supplier was passed.
 */
package com.garrovia.chat.home.ui.home.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val creationExtras: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke() =
        creationExtras?.invoke() ?: activity.defaultViewModelCreationExtras
}
