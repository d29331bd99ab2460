/*
 * Supplies view-model creation extras from the given producer when one is present; a null producer
 * falls back to the activity's default extras.
 */
package com.garrovia.chat.mine.ui.edit.detail.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
