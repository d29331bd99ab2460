/*
 * Loads the app config when today's sign-in record has homeDialog equal to 1, handing the record
 * to SignDialogShower, which then decides whether the dialog appears.
 */
package com.garrovia.chat.home.ui.home.view

import com.garrovia.chat.common.net.entity.TodaySignInRecord
import app.user.CommonConfigManager

class SignRecordHandler(private val activity: HomeActivity) : (TodaySignInRecord) -> Unit {
    override fun invoke(it: TodaySignInRecord) {
        handleSignRecord(it)
    }

    private fun handleSignRecord(it: TodaySignInRecord) {
        if (it.homeDialog == 1) {
            CommonConfigManager.loadAppConfig(
                callback = SignDialogShower(activity, it)
            )
        }
    }

}
