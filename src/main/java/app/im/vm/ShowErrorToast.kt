/*
 * Shows a toast with the error_hint string for the given code; code 6223 and every other code
 * produce the same text.
 */
package app.im.vm

import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.util.AppToast
import res.AppResources

object ShowErrorToast : (Int) -> Unit {
    override fun invoke(code: Int) {
        if (code == 6223) {
            AppToast.show(BaseApplication.instance.getString(AppResources.string.error_hint))
        } else {
            AppToast.show(BaseApplication.instance.getString(AppResources.string.error_hint))
        }
    }
}
