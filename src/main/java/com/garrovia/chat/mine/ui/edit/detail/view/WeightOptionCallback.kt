/*
 * Saves the weight option chosen in the picker through the view model.
 */
package com.garrovia.chat.mine.ui.edit.detail.view

class WeightOptionCallback(private val activity: EditorActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.viewModel.saveWeight(it)
    }
}
