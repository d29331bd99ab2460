package com.garrovia.chat.home.ui.home.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val supplier: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    // Prefers the extras from the given supplier, falling back to the activity's defaults
    override fun invoke(): CreationExtras {
        // A null supplier and a supplier returning null both fall back to the activity's default
        // extras.
        return supplier?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
