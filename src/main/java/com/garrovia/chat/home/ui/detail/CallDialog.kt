/*
 * Offers voice and video calls to the user in a UserDetailBean from a bottom popup. The static
 * show() opens the popup only when at least one call type is enabled and otherwise shows a toast
 * instead. Setup hides the button of each disabled call type and adds any non-blank price to the
 * labels. Both call buttons go through startCall(), which hands the bean's uid, nickname and
 * avatar to CallManager.
 */
package com.garrovia.chat.home.ui.detail

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.binding.ButtonRowBinding
import app.viewscope.ViewClickUtils
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.TTCallSourceType
import com.garrovia.chat.common.net.entity.UserDetailBean
import com.garrovia.chat.common.util.AppToast
import com.lxj.xpopup.XPopup
import res.R
import app.user.CallManager
import app.user.Router

class CallDialog(
    val activity: FragmentActivity,
    val bean: UserDetailBean
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.button_row

    override fun D() {
        super.D()
        val views = ButtonRowBinding.bind(popupImplView)
        // Each button is shown only for its enabled call type. show() makes sure at least one of
        // them stays visible.
        views.primaryButton.setVisibility(if (bean.isAudioCall()) View.VISIBLE else View.GONE)
        views.secondaryButton.setVisibility(if (bean.isVideoCall()) View.VISIBLE else View.GONE)
        // A blank or null price adds nothing, while a price of "30" adds "(30)" to the label.
        views.primaryButton.setText("语音通话" + if (bean.voiceCallPrice.isNullOrBlank()) "" else "(${bean.voiceCallPrice})")
        views.secondaryButton.setText("视频通话" + if (bean.videoCallPrice.isNullOrBlank()) "" else "(${bean.videoCallPrice})")
        ViewClickUtils.onClick(views.titleText, false) { onCancelClick(this, it) }
        ViewClickUtils.onClick(views.iconImage, false) { onHelpClick(it) }
        ViewClickUtils.onClick(views.primaryButton, false) { onVoiceCallClick(this, it) }
        ViewClickUtils.onClick(views.secondaryButton, false) { onVideoCallClick(this, it) }
    }

    /**
     * Always sends profileView as the source, the USER_DETAIL_GO front page and an empty liveId,
     * so only the video flag changes between the two buttons.
     */
    fun startCall(video: Boolean) {
        CallManager.instance.call(
            activity = activity,
            isVideo = video,
            targetUid = bean.uid,
            nickname = bean.nickname,
            headUrl = bean.avatar,
            pageSource = TTCallSourceType.profileView,
            frontPage = BuyDiamondDialogFrontPage.USER_DETAIL_GO.frontPage,
            liveId = "",
        )
    }

    companion object {

        fun show(activity: FragmentActivity, bean: UserDetailBean) {
            // This check decides whether the popup is built at all.
            if (bean.isVideoCall() || bean.isAudioCall()) {
                XPopup.Builder(activity).r(CallDialog(activity, bean)).J()
            } else {
                AppToast.show("对方暂时不方便接听")
            }
        }

        /**
         * The call is started before o() is called on the dialog.
         */
        private fun onVoiceCallClick(view: CallDialog, v: View) {
            view.startCall(false)
            view.o()
        }

        private fun onVideoCallClick(view: CallDialog, v: View) {
            view.startCall(true)
            view.o()
        }

        private fun onCancelClick(view: CallDialog, v: View) = view.o()

        private fun onHelpClick(v: View) = Router.requestCameraPermission()
    }
}
