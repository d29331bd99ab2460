/*
 * Given the user config, opens a single-choice height dialog over the config's height options and
 * saves the pick through HeightOptionCallback.
 */
package com.garrovia.chat.mine.ui.edit.detail.view

import com.garrovia.chat.common.base.SingleSelectorDialog
import com.garrovia.chat.common.net.entity.UserConfigBean
import res.R
import app.user.UserManager

class HeightPickerDialog(private val activity: EditorActivity) : (UserConfigBean) -> Unit {
    override fun invoke(it: UserConfigBean) {
        SingleSelectorDialog.show(
            activity,
            activity.getString(R.string.height_title),
            defaultValue = activity.binding.itemView5.content.takeIf { !it.isNullOrBlank() } ?: UserManager.instance.isMale().let {
                if (it) "" else ""
            },
            list = it.heightOption,
            onSelected = HeightOptionCallback(activity)
        )
    }
}
