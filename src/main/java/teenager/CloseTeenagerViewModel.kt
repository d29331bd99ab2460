/*
 * Drives the flow for closing teenage mode: it either requests a verification code or submits the
 * password through the repository, each wrapped in launchWithLoading. It reacts only when the
 * response reports success, and an unsuccessful response triggers nothing here.
 */
package teenager

import app.route.Navigator
import app.user.UserManager
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.mine.ui.teenager.view.CloseTeenagerDialog
import resources.R2

class CloseTeenagerViewModel : BaseViewModel() {

    /**
     * Created on first access, then reused for every later request.
     */
    val repository by lazy { CloseTeenagerRepository() }

    fun sendPhoneCode(dialog: CloseTeenagerDialog) {
        launchWithLoading({ repository.sendPhoneCode() }, { bean ->
            if (bean.isSuccess) {
                dialog.dismiss()
                AppToast.show(BaseApplication.instance.getString(R2.string.verify_code_sent))
                // Falls back to an empty string when there is no user info or phone, so navigation
                // still happens.
                val phone: String = UserManager.instance.userInfo?.phone ?: ""
                Navigator.navigateWithStringBuilder("/login/phoneCode", phone) {
                    it.withInt("SITE_KEY", 9)
                    // Uses the server's countdown, or 0 when the response has no data.
                    it.withInt("COUNT_DOWN_KEY", bean.data?.countDown ?: 0)
                }
            }
        })
    }

    /**
     * 关闭青少年模式
     */
    fun verifyPasswordByTeengager(password: String, doAction: () -> Unit) {
        launchWithLoading({ repository.closeTeenager(password) }, {
            if (it.isSuccess) {
                doAction.invoke()
            }
        })
    }
}
