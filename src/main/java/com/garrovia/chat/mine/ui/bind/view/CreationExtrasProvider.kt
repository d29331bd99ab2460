/*
 * Supplies CreationExtras for a ViewModel lookup: the given producer's result when a producer was
 * passed, otherwise the activity's default creation extras.
 */
package com.garrovia.chat.mine.ui.bind.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(producer: (() -> CreationExtras)?, activity: ComponentActivity) :
    (() -> CreationExtras) {
    private val extrasProducer = producer
    private val activity = activity
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
