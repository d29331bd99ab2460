/*
 * Shows a centered popup for a voice match offer and fills it from the MatchSocketBean when it is
 * created: avatar, nickname, extra info, price, an optional subtitle and a real-portrait badge.
 * The accept button sends a close report through MatchRepo in the activity's lifecycle scope and
 * dismisses right away. The call button first goes through MatchState's audio permission request,
 * and only inside that callback starts the audio call check and dismisses.
 */
package com.garrovia.chat.common.dialog

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.config.AppResources
import app.ui.binding2.MatchAudioBinding
import app.user.CallViewModel
import app.user.MatchRepo
import app.user.MatchState
import app.viewscope.DensityUtils
import app.viewscope.launchApi
import app.viewscope.setClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setPaddingDp
import com.garrovia.chat.common.net.entity.MatchSocketBean

/**
 * 语音匹配弹窗
 */
class MatchAudioDialog(val activity: FragmentActivity, val bean: MatchSocketBean) : CenterPopupView(activity) {

    /**
     * Created lazily, so a MatchRepo is only built when the first close report is sent.
     */
    val repository: MatchRepo by lazy { MatchRepo() }

    override fun getImplLayoutId(): Int = AppResources.LayoutRes.dialog_match_audio

    /**
     * Lets the popup be as wide as the screen.
     */
    override fun getMaxWidth(): Int = DensityUtils.getScreenWidth(context)

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        with(MatchAudioBinding.bind(popupImplView)) {
            container.setPaddingDp(DensityUtils.dpToPx(16))

            acceptButton.setOnClickListener(::onAcceptClick)

            callButton.setClickListener { onCallClick(it) }

            portraitIv.loadImage(bean.avatar)
            nicknameTv.text = bean.nickname
            extInfoTv.text = bean.extInfo
            priceTv.text = bean.price

            // A null or blank subtitle leaves the layout's own subTitleTv text unchanged.
            if (!bean.subTitle.isNullOrBlank()) {
                subTitleTv.text = bean.subTitle
            }

            if (bean.isRealPortrait()) {
                realPortraitIv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 忽略按钮点击
     */
    private fun onAcceptClick(view: View) {
        // The error callback is empty, so a failed close request is dropped, and dismissal below
        // does not wait for the request.
        activity.lifecycleScope.launchApi({
            repository.matchDialogClose(bean.fastMatchLogId)
        }, {})

        dismiss()
    }

    /**
     * 拨打电话点击
     */
    private fun onCallClick(view: View) {
        // The popup is dismissed only from inside this callback, so it stays open until the
        // permission step runs it.
        MatchState.requestAudioPermission(activity) {
            val manager = CallViewModel(activity, bean.getCallBean())
            manager.checkAudioCall()

            dismiss()
        }
    }
}
