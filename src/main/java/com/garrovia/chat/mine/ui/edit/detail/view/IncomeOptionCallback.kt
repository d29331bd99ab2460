/*
 * Converts the chosen income name back to its id, using the config bean that built the list, and
 * saves that id.
 */
package com.garrovia.chat.mine.ui.edit.detail.view

import com.garrovia.chat.common.net.entity.UserConfigBean

class IncomeOptionCallback(private val activity: EditorActivity, private val bean: UserConfigBean) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.viewModel.saveAge(bean.getIncomeId(it))
    }
}
