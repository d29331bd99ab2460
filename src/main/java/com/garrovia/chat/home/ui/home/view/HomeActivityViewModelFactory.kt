/*
 * Wraps an activity as a function returning its default ViewModel factory, for callers that expect
 * a factory producer.
 */
package com.garrovia.chat.home.ui.home.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class HomeActivityViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
