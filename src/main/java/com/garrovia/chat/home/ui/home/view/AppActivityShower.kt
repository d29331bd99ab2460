/*
 * Shows the app activity dialog on the home activity for a received AppActivityBean, but only when
 * the bean carries jump text.
 */
package com.garrovia.chat.home.ui.home.view

import com.garrovia.chat.common.net.entity.AppActivityBean
import com.garrovia.chat.home.ui.home.dialog.AppActivityDialog

class AppActivityShower(private val activity: HomeActivity) : (AppActivityBean) -> Unit {
    override fun invoke(it: AppActivityBean) {
        showAppActivityDialog(it)
    }

    private fun showAppActivityDialog(it: AppActivityBean) {
        // A null or empty jumpTxt skips the dialog, so nothing is shown for that bean.
        if (!it.jumpTxt.isNullOrEmpty()) {
            AppActivityDialog.show(activity, it)
        }
    }

}
