/*
 * Given the user config, opens a single-choice weight dialog over the config's weight options. It
 * preselects the non-null current weight and passes the pick to WeightOptionCallback for saving.
 */
package com.garrovia.chat.mine.ui.edit.detail.view

import com.garrovia.chat.common.base.SingleSelectorDialog
import com.garrovia.chat.common.net.entity.UserConfigBean
import res.R

class WeightPickerDialog(private val activity: EditorActivity, private val currentWeight: String) : (UserConfigBean) -> Unit {
    override fun invoke(it: UserConfigBean) {
        SingleSelectorDialog.show(
            activity,
            activity.getString(R.string.weight_title),
            defaultValue = currentWeight,
            list = it.weightOption,
            onSelected = WeightOptionCallback(activity)
        )
    }
}
