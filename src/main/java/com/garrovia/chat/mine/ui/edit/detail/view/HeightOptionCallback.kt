/*
 * Saves the height option chosen in the picker through the view model.
 */
package com.garrovia.chat.mine.ui.edit.detail.view

class HeightOptionCallback(private val activity: EditorActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.viewModel.saveHeight(it)
    }
}
