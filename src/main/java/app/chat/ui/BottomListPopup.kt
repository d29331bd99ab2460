/*
 * Extends the XPopup builder to configure it and return a popup whose content is a
 * BottomListPopUpView built from the given strings and the optional index listener.
 */
package app.chat.ui

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.base.navigationBarColor
import com.garrovia.chat.common.dialog.BottomListPopUpView
import com.lxj.xpopup.XPopup

fun XPopup.Builder.buildBottomListPopup(
  context: Context,
  data: List<String>,
  listener: ((Int) -> Unit)?
): BasePopupView = this.a0(true)
  .j0(navigationBarColor())
  .Z(true)
  .r(BottomListPopUpView(context, data, listener))
