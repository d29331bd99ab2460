/*
 * Supplies CreationExtras for a view model. It uses the optional producer's result when present
 * and non-null, and otherwise the host activity's default extras.
 */
package com.garrovia.chat.home.ui.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factoryPromise =
            if (extrasProducer != null) extrasProducer() else null
        return factoryPromise ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
