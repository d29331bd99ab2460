/*
 * Gates actions on the current user having a bound phone and sends verification codes before
 * opening the code-entry screen. ensurePhoneBound runs the given action at once when a phone
 * exists; otherwise it shows a dialog whose confirm button opens phone verification with the same
 * type. sendCodeWithBind and requireRealName both go through that gate. sendCode uses the shared
 * sending flag to drop calls made while a request is running.
 */
package app.user

import android.content.Context
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.util.AppToast
import app.config.R
import app.route.Navigator
import app.viewscope.launchApi
import kotlinx.coroutines.CoroutineScope

class PhoneManager {
    companion object {
        /**
         * The lazy delegate uses synchronized initialization by default, so concurrent getInstance
         * calls share one instance.
         */
        private val factory = lazy { PhoneManager() }

        fun getInstance(): PhoneManager {
            return factory.value
        }
    }

    val repository by lazy { PhoneManager2() }

    fun ensurePhoneBound(context: Context, type: Int, doAction: () -> Unit) {
        val hasPhone = UserManager.instance.hasPhone()
        if (hasPhone) {
            doAction()
            return
        }

        // When no phone is bound, doAction is never run, even after the user confirms the dialog.
        val contentTxt = context.getString(R.string.bind_phone_content)
        val confirmTxt = context.getString(R.string.bind_phone_button)
        BaseDialog.create(
            context,
            contentTxt = contentTxt,
            confirmTxt = confirmTxt,
            onConfirm = {
                Navigator.navigateWithSiteId("/login/phoneVerify", type)
            }
        )
    }

    /**
     * Plain field with no locking, shared by every sendCode caller on this singleton.
     */
    var sending = false
    fun sendCode(scope: CoroutineScope, siteId: Int, type: Int) {
        // Blocks overlapping requests. sending is cleared once the request finishes, whether it
        // succeeds or fails.
        if (sending) return
        sending = true

        scope.launchApi(
            {
                try {
                    // Falls back to an empty string when there is no user info or phone.
                    val phone = UserManager.instance.userInfo?.phone ?: ""
                    repository.sendCode(type, phone)
                } finally {
                    sending = false
                }
            },
            { bean ->
                sending = false
                AppToast.show(BaseApplication.instance.getString(R.string.send_code_success))
                val phone = UserManager.instance.userInfo?.phone ?: ""
                Navigator.navigateWithStringBuilder("/login/phoneCode", phone) {
                    it.withInt("SITE_KEY", siteId)
                    // The countdown is 0 when the response has no data.
                    it.withInt("COUNT_DOWN_KEY", bean.data?.countDown ?: 0)
                    it
                }
            })
    }

    fun sendCodeWithBind(context: Context, scope: CoroutineScope) {
        ensurePhoneBound(context, 3) {
            // Runs only when a phone is already bound.
            sendCode(scope, 8, 3)
        }
    }

    fun requireRealName(context: Context) {
        ensurePhoneBound(context, 14) {
            //需要认证
            if (UserManager.instance.isRealNameVerified()) {
                //已认证
                Navigator.navigate("/mine/completeCertification")
            } else {
                Navigator.navigate("/user/realName")
            }
        }
    }

}
