package com.garrovia.chat.home.ui.home.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Lambda-shaped supplier of CreationExtras, so it can stand where a () -> CreationExtras parameter
 * is expected.
 */
class HomeActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    // Falls back to the activity's default extras when there is no producer or it yields nothing
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
