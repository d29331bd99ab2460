/*
 * Supplies ViewModel creation extras. It uses the given provider when one was passed in, and
 * otherwise falls back to the activity's default extras.
 */
package com.garrovia.chat.im.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProvider?.invoke() ?: activity.defaultViewModelCreationExtras
}
