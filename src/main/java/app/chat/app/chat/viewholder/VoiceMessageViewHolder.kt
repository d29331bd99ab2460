package app.chat.viewholder

import android.annotation.SuppressLint
import android.view.View
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.ImMessageInfo
import app.viewscope.setOnClick
import res.AppResources
import audio.AudioPlayer
import ui.binding.AnimatedGroupBinding

/**
 * 语音消息item
 */
class VoiceMessageViewHolder : MessageViewHolder {

    lateinit var binding: AnimatedGroupBinding

    constructor(view: View) : super(view)

    @SuppressLint(value = ["SetTextI18n"])
    override fun bindMessage2(info: ImMessageInfo?, position: Int) {
        if (info != null) {
            // A message without a custom bean leaves every view as the previous bind left it,
            // since recycled holders keep old visibility and text.
            val bean = info.customBean ?: return
            // Each branch sets both sides' visibility explicitly so a recycled holder never shows
            // the other side's group or label.
            if (info.isSelf) {
                binding.groupRight.visibility = View.VISIBLE
                binding.groupLeft.visibility = View.GONE
                binding.tvLabelRight.visibility = View.VISIBLE
                binding.tvLabelLeft.visibility = View.GONE
                // With no audio the voice row is hidden and the plain bubble and text colour are
                // used; with audio the voice variants replace them.
                if (bean.audio.isNullOrEmpty()) {
                    binding.llVoiceRight.visibility = View.GONE
                    binding.headerLayout.setBackgroundResource(AppResources.DrawableRes.bgBubbleRight)
                    binding.tvContentRight.setTextColor(BaseApplication.instance.getColor(AppResources.ColorRes.textContentRight))
                } else {
                    binding.llVoiceRight.visibility = View.VISIBLE
                    // Duration is shown with two apostrophes after the number, so an audioLength
                    // of 12 renders as 12''.
                    binding.footerText.text = "${bean.audioLength}''"
                    binding.headerLayout.setBackgroundResource(AppResources.DrawableRes.bgBubbleRightVoice)
                    binding.tvContentRight.setTextColor(BaseApplication.instance.getColor(AppResources.ColorRes.textContentRightVoice))
                }
                if (bean.title.isNullOrEmpty()) {
                    binding.tvContentRight.visibility = View.GONE
                } else {
                    binding.tvContentRight.visibility = View.VISIBLE
                    binding.tvContentRight.text = bean.title
                }
                // The listener is reassigned on every bind so it captures this message's bean, not
                // one from a previous position.
                binding.llVoiceRight.setOnClick { v ->
                    if (AudioPlayer.getPlayer().isPlaying) {
                        binding.secondAnimationView.stopAnimation()
                        return@setOnClick
                    }
                    // A paused player is stopped rather than resumed, so the next click starts
                    // playback from the beginning.
                    if (AudioPlayer.getPlayer().isPaused) {
                        AudioPlayer.getPlayer().stop()
                        binding.secondAnimationView.stopAnimation()
                        return@setOnClick
                    }
                    binding.secondAnimationView.startAnimation()
                    // The animation stops when playback completes, whether or not success is true.
                    AudioPlayer.getPlayer().play(bean.audio,
                        object : AudioPlayer.PlayCallback {
                            override fun onComplete(success: Boolean?) {
                                binding.secondAnimationView.stopAnimation()
                            }
                        })
                }
            } else {
                binding.groupRight.visibility = View.GONE
                binding.groupLeft.visibility = View.VISIBLE
                binding.tvLabelRight.visibility = View.GONE
                binding.tvLabelLeft.visibility = View.VISIBLE
                if (bean.audio.isNullOrEmpty()) {
                    binding.llVoiceLeft.visibility = View.GONE
                } else {
                    // Unlike the right side, the left side keeps its bubble background and text
                    // colour whatever the audio state.
                    binding.captionText.text = "${bean.audioLength}''"
                    binding.llVoiceLeft.visibility = View.VISIBLE
                }

                if (bean.title.isNullOrEmpty()) {
                    binding.tvContentLeft.visibility = View.GONE
                } else {
                    binding.tvContentLeft.visibility = View.VISIBLE
                    binding.tvContentLeft.text = bean.title
                }
                binding.llVoiceLeft.setOnClick { v ->
                    if (AudioPlayer.getPlayer().isPlaying) {
                        binding.animationView.stopAnimation()
                        return@setOnClick
                    }
                    if (AudioPlayer.getPlayer().isPaused) {
                        AudioPlayer.getPlayer().stop()
                        binding.animationView.stopAnimation()
                        return@setOnClick
                    }
                    binding.animationView.startAnimation()
                    AudioPlayer.getPlayer().play(
                        bean.audio,
                        object : AudioPlayer.PlayCallback {
                            override fun onComplete(success: Boolean?) {
                                binding.animationView.stopAnimation()
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Zero means this holder supplies no separate bubble or content resource; its whole layout
     * comes from getLayoutRes.
     */
    override fun getBubbleRes(isSelf: Boolean): Int {
        return 0
    }

    override fun getContentRes(): Int {
        return 0
    }

    override fun getLayoutRes(): Int {
        return AppResources.LayoutIds.itemVoiceMessage
    }

    override fun bindViews() {
        // viewImpl must already be inflated from getLayoutRes before this runs, because binding is
        // lateinit and read in bindMessage2.
        binding = AnimatedGroupBinding.bind(viewImpl)
    }

}
