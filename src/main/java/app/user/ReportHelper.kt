/*
 * Reports a target through a new ReportViewModel tied to the activity on top of ActivityStack,
 * then shows a toast and runs the caller's callbacks based on the result.
 */
package app.user

import androidx.fragment.app.FragmentActivity
import app.config.AppResources
import com.garrovia.chat.common.util.AppToast

object ReportHelper {

    fun request(
        targetId: String,
        type: TipType,
        onSuccess: () -> Unit = {},
        onFailed: () -> Unit = {}
    ) {
        // A suspended account only gets a notice; no report is sent
        if (UserManager.instance.isSuspended()) {
            AppToast.show(AppResources.string.accountSuspended)
            return
        }
        val vm = ReportViewModel()
        val activity: FragmentActivity? = ActivityStack.getInstance().currentActivity
        // With no current activity nothing is observed or sent, so neither callback fires.
        if (activity != null) {
            vm.getResult().observeWithListeners(activity) {
                setOnSuccess {
                    AppToast.show(AppResources.string.reportSuccess)
                    onSuccess()
                }
                setOnFailed { _, _ -> onFailed() }
            }
            // The server gets the enum's code, not its name; TipType.Comment sends 4.
            vm.report(targetId, type.code)
        }
    }

    fun requestTips(
        targetId: String,
        onSuccess: () -> Unit = {},
        onFailed: () -> Unit = {}
    ) {
        // Shortcut that always reports with code 3.
        request(targetId, TipType.Tips, onSuccess, onFailed)
    }

    enum class TipType(val code: Int) {
        Feed(2), Tips(3), Comment(4), ImTips(5)
    }
}
