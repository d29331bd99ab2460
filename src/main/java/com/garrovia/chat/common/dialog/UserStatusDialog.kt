/*
 * Shows a bottom sheet with three status rows that report 1, 2 or 3 through onStatusChanged and
 * preselects the value stored for the current user. The companion show builds the popup and passes
 * it to an XPopup.Builder, and D then looks up the rows in the dialog_user_status layout.
 */
package com.garrovia.chat.common.dialog

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BottomPopupView
import app.util.MmkvUtil
import com.noober.background.view.BLLinearLayout
import com.lxj.xpopup.XPopup
import res.R
import app.user.UserManager

class UserStatusDialog(
    val activity: FragmentActivity,
    val onStatusChanged: (status: Int) -> Unit
) :
    BottomPopupView(activity) {
    override fun D() {
        super.D()
        val onlineLayout = findViewById<BLLinearLayout>(R.id.onlineLayout)
        val busyLayout = findViewById<BLLinearLayout>(R.id.busyLayout)
        val leaveLayout = findViewById<BLLinearLayout>(R.id.leaveLayout)

        onlineLayout.setOnClickListener {
            onStatusChanged.invoke(1)
            o()
        }
        busyLayout.setOnClickListener {
            onStatusChanged.invoke(2)
            o()
        }

        leaveLayout.setOnClickListener {
            onStatusChanged.invoke(3)
            o()
        }
        val mUid = UserManager.instance.getUid()
        // The key is per user, so uid 42 reads User_Status_Key_42. A missing value defaults to 1,
        // which preselects the online row.
        val status = MmkvUtil.instance.getShardedInt("User_Status_Key_" + mUid, 1)

        // Any value other than 1 or 2, such as 0 or 5, falls through to the leave row.
        when (status) {
            1 -> onlineLayout.isSelected = true
            2 -> busyLayout.isSelected = true
            else -> leaveLayout.isSelected = true

        }
    }

    override fun getImplLayoutId() = R.layout.dialog_user_status

    companion object {
        fun show(context: FragmentActivity, onStatusChanged: (status: Int) -> Unit) {
            val view = UserStatusDialog(context, onStatusChanged)
            XPopup.Builder(context).r(view).J()
        }
    }
}
