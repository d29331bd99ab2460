/*
 * Supplies CreationExtras for a ViewModel lookup: the producer's result when a producer is given,
 * otherwise the activity's default extras.
 */
package com.garrovia.chat.home.ui.filter

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class FilterHomeActivityCreationExtras(
    private val producer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
): () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return producer?.invoke() ?:activity.defaultViewModelCreationExtras
    }

}
