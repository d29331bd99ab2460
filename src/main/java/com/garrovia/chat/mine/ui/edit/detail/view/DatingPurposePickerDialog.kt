/*
 * Given the loaded user config, opens a single-choice dialog over the config's dating purpose
 * options. The dialog preselects the current purpose and hands the choice to DatingPurposeCallback
 * for saving.
 */
package com.garrovia.chat.mine.ui.edit.detail.view

import com.garrovia.chat.common.base.SingleSelectorDialog
import com.garrovia.chat.common.net.entity.UserConfigBean
import res.R

class DatingPurposePickerDialog(private val activity: EditorActivity, private val currentPurpose: String?) : (UserConfigBean) -> Unit {
    override fun invoke(it: UserConfigBean) {
        SingleSelectorDialog.show(
            activity,
            activity.getString(R.string.dating_purpose_title),
            defaultValue = currentPurpose,
            list = it.datingPurposeOption,
            onSelected = DatingPurposeCallback(activity)
        )
    }
}
