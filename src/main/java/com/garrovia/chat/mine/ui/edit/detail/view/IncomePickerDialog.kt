/*
 * Given the user config, shows a single-choice income dialog over the config's income names, with
 * the current income preselected. The callback gets the same bean, so the chosen name can be
 * mapped back to an id.
 */
package com.garrovia.chat.mine.ui.edit.detail.view

import com.garrovia.chat.common.base.SingleSelectorDialog
import com.garrovia.chat.common.net.entity.UserConfigBean
import res.R

class IncomePickerDialog(private val activity: EditorActivity, private val currentIncome: String?) : (UserConfigBean) -> Unit {
    override fun invoke(bean: UserConfigBean) {
        SingleSelectorDialog.show(
            activity,
            activity.getString(R.string.income_title),
            defaultValue = currentIncome,
            list = bean.getIncomeNameList(),
            onSelected = IncomeOptionCallback(activity, bean)
        )
    }
}
