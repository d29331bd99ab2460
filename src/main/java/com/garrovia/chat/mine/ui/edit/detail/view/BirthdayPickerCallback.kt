/*
 * Saves a picked date as the birthday, padding month and day to two digits: (1990, 3, 7) becomes
 * "1990-03-07".
 */
package com.garrovia.chat.mine.ui.edit.detail.view

class BirthdayPickerCallback(private val activity: EditorActivity) : (Int, Int, Int) -> Unit {
    override fun invoke(year: Int, month: Int, day: Int) {
        activity.viewModel.saveBirthday("$year-${String.format("%02d", month)}-${String.format("%02d", day)}")
    }
}
