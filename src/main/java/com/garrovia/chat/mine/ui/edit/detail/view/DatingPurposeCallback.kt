/*
 * Saves the chosen dating purpose string through the activity's view model.
 */
package com.garrovia.chat.mine.ui.edit.detail.view

class DatingPurposeCallback(private val activity: EditorActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.viewModel.savePurpose(it)
    }
}
