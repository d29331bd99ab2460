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
            current = activity.binding.heightItem.content.takeIf { !it.isNullOrBlank() } ?: UserManager.instance.isMale.let {
                if (it) "" else ""
            },
            options = it.heightOption,
            onSelected = HeightOptionCallback(activity)
        )
    }
}
