/*
 * Shows a limit notice with info's title and content. Which buttons appear depends on info.type: a
 * go-to-chat button for type 1, or set-word and edit buttons for any other type. show() checks a
 * series of guards and returns silently when any of them matches. Otherwise it builds the popup on
 * the current activity. Each button routes through a private companion helper, either to the home
 * tab or to a navigator path.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import androidx.core.view.isVisible
import app.config.AppResources
import app.route.Navigator
import app.ui.binding2.ChatMessageHolder
import app.user.ActivityStack
import app.user.Router
import app.user.UserManager
import app.viewscope.onClick
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.net.entity.LoveConnectLimitBean
import com.lxj.xpopup.XPopup

class DialogLoveConnectLimit(context: Context, val info: LoveConnectLimitBean): CenterPopupView(context) {

    companion object {
        private fun openChatPage() {
            Router.openHomeTab()
        }

        private fun openCommonWords() {
            Navigator.navigate("/add/commonWords")
        }

        private fun openEditUser() {
            Navigator.navigate("/user/edit")
        }

        /**
         * If currentActivity is null at this point, the name checks are skipped and the later
         * guards still apply.
         */
        fun show(info: LoveConnectLimitBean) {
            ActivityStack.getInstance().currentActivity?.let {
                // Matches are by simple class name only, so the popup is suppressed whenever the
                // top activity is any of these seven screens.
                if (it.javaClass.simpleName == "P2PMessageActivity") return
                if (it.javaClass.simpleName == "TopupNewActivity") return
                if (it.javaClass.simpleName == "CertificationActivity") return
                if (it.javaClass.simpleName == "AuthorizationAgreeActivity") return
                if (it.javaClass.simpleName == "AuthorizationResultActivity") return
                if (it.javaClass.simpleName == "LifePostActivity") return
                if (it.javaClass.simpleName == "SettingsFaceunityActivity") return
            }
            // Unlike the checks above, these look through the whole stack. An edit-user or
            // picture-selector screen anywhere below the top still suppresses the popup.
            if (ActivityStack.getInstance().getActivityBySimpleName("EditUserActivity") != null) return
            if (ActivityStack.getInstance().getActivityBySimpleName("PictureSelectorActivity") != null) return
            // Users with privilege, or with teen mode checked, never get this popup.
            if (UserManager.instance.hasPrivilege()) return
            if (UserManager.instance.isTeenModeChecked()) return
            // currentActivity is read again here, and if it is null nothing is shown.
            ActivityStack.getInstance().currentActivity?.let {
                XPopup.Builder(it)
                    .r(DialogLoveConnectLimit(it, info))
                    .J()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return AppResources.LayoutRes.dialog_love_connect_limit
    }

    /**
     * Nullable because it is assigned only in D().
     */
    var binding: ChatMessageHolder? = null

    override fun D() {
        super.D()

        binding = ChatMessageHolder.bind(popupImplView)
        binding?.let {
            it.title.text = info.title
            it.content.text = info.content
            // For example, type 1 shows only tvGoChat, while type 0 or 2 hides it and shows
            // tvSetWord and tvEdit.
            it.tvGoChat.isVisible = info.type == 1
            it.tvSetWord.isVisible = info.type != 1
            it.tvEdit.isVisible = info.type != 1
            it.tvGoChat.onClick {
                // Each button dismisses the popup first and navigates from the callback passed to
                // dismissWith.
                dismissWith {
                    openChatPage()
                }
            }
            it.tvSetWord.onClick {
                dismissWith {
                    openCommonWords()
                }
            }
            it.tvEdit.onClick {
                dismissWith {
                    openEditUser()
                }
            }
        }
    }


}
