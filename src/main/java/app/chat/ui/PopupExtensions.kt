/*
 * Adds an XPopup builder shortcut that sets a light status bar and wraps a TopPopUpView over data,
 * passing selections to selectListener.
 */
package app.chat.ui

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.dialog.TopPopUpView

internal fun XPopup.Builder.showTopPopup(
    context: Context,
    data: List<String>,
    selectListener: ((Int) -> Unit)?
): BasePopupView {
    return isLightStatusBar(true)
        .asCustom(TopPopUpView(context, data, selectListener))
}
