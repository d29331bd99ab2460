/*
 * Shows a centered popup for a video match offer and fills it from the MatchSocketBean in
 * onCreate. The avatar goes into the cover image, and when the bean has a video cover the avatar
 * is replaced by the background video image, which is hidden once the player is prepared.
 * isShowCard drives both the card label and the two answer texts. There are three click targets.
 * The ignore image reports the close and dismisses. The other two run runWhenAllowed, then the
 * video permission request, then CallViewModel.checkVideoCall, and they differ only in the
 * argument passed to getCallBean.
 */
package com.garrovia.chat.common.dialog

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.config.AppResources
import app.ui.binding2.MatchVideoBinding
import app.user.CallViewModel
import app.user.MatchRepo
import app.user.MatchState
import app.user.UserManager
import app.viewscope.DensityUtils
import app.viewscope.launchApi
import app.viewscope.setClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setPaddingDp
import com.garrovia.chat.common.extension.setTextOrHide
import com.garrovia.chat.common.net.entity.MatchSocketBean

/**
 * 视频匹配弹窗
 */
class MatchVideoDialog(val activity: FragmentActivity, val bean: MatchSocketBean) : CenterPopupView(activity) {

    val repository: MatchRepo by lazy { MatchRepo() }

    override fun getImplLayoutId(): Int = AppResources.LayoutRes.dialog_match_video

    override fun getMaxWidth(): Int = DensityUtils.getScreenWidth(context)

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val inflaterDateBind = MatchVideoBinding.bind(popupImplView)
        with(inflaterDateBind) {
            container.setPaddingDp(DensityUtils.dpToPx(16))

            imageFirst.setOnClickListener(::onAcceptClick)
            layoutSecond.setClickListener { onCallClick(it) }
            layoutFirst.setClickListener { onVideoCallClick(it) }

            userCoverIv.loadImage(bean.avatar)
            nameTv.setTextOrHide(bean.nickname)
            textSecond.text = bean.extInfo
            textFourth.text = bean.price

            cardTv.text = bean.cardTitle
            // Example: isShowCard true shows cardTv, and both textFifth and textSixth read 免费接听.
            // When it is false, cardTv is gone, textFifth reads 私密接听 and textSixth reads 正常接听.
            cardTv.visibility = if (bean.isShowCard()) View.VISIBLE else View.GONE

            textFifth.text = if (bean.isShowCard()) "免费接听" else "私密接听"

            textSixth.text = if (!bean.isShowCard()) "正常接听" else "免费接听"

            if (bean.isRealPortrait()) {
                imageSecond.visibility = View.VISIBLE
            }

            if (bean.isVideoCover()) {
                // Runs after the avatar load above, so the background video image replaces it in
                // userCoverIv.
                bindVideoCover(inflaterDateBind, bean)
            }
        }
    }

    fun bindVideoCover(binding: MatchVideoBinding, bean: MatchSocketBean) {
        with(binding) {
            userCoverIv.loadImage(bean.bgVideoImg)
            // The callback is set before videoPath, so it is already in place when the player
            // starts preparing. Until then the cover image stays visible.
            playerView.onPrepared = {
                userCoverIv.visibility = View.GONE
            }
            playerView.videoPath = bean.bgVideo
        }
    }

    /**
     * 忽略按钮点击
     */
    private fun onAcceptClick(view: View) {
        // A fire-and-forget close report: failures are ignored and dismiss does not wait for the
        // request.
        activity.lifecycleScope.launchApi({
            repository.matchDialogClose(bean.fastMatchLogId)
        }, {})

        dismiss()
    }

    /**
     * 拨打视频电话点击
     */
    private fun onCallClick(view: View) {
        UserManager.instance.runWhenAllowed {
            MatchState.requestVideoPermission(activity) {
                // Passes false to getCallBean, while onVideoCallClick uses its default argument.
                val manager = CallViewModel(activity, bean.getCallBean(false))
                // Dismissal happens only if checkVideoCall invokes this callback; otherwise the
                // popup stays open.
                manager.checkVideoCall {
                    dismiss()
                }
            }
        }
    }

    /**
     * 打开视频电话点击
     */
    private fun onVideoCallClick(view: View) {
        UserManager.instance.runWhenAllowed {
            MatchState.requestVideoPermission(activity) {
                val manager = CallViewModel(activity, bean.getCallBean())
                manager.checkVideoCall {
                    dismiss()
                }
            }
        }
    }
}
