/*
 * Supplies CreationExtras for a view model lookup: it uses the given producer when one is set, and
 * otherwise the activity's default extras.
 */
package com.garrovia.chat.home.ui.tips

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class TipsCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
