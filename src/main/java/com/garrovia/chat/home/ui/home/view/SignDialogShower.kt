/*
 * Shows the sign-in dialog for the captured sign-in record once the app config arrives, unless the
 * config's amode equals 2.
 */
package com.garrovia.chat.home.ui.home.view

import com.garrovia.chat.common.net.entity.AppConfigBean
import com.garrovia.chat.common.net.entity.TodaySignInRecord
import com.garrovia.chat.home.ui.home.dialog.SignDialog

/**
 * The record is captured at construction so the config callback can show the record it was created
 * for.
 */
class SignDialogShower(
    private val activity: HomeActivity,
    private val record: TodaySignInRecord,
) : (AppConfigBean) -> Unit {
    override fun invoke(it1: AppConfigBean) {
        showSignDialog(it1)
    }

    private fun showSignDialog(it1: AppConfigBean) {
        if (it1.amode != 2) {
            SignDialog.show(
                activity, record
            )
        }
    }

}
