/*
 * Renders voice messages with two mirrored layouts. Sent messages use the bottom group, the right
 * list and secondAnimationView. Received messages use the top group, the left list and
 * animationView. Each bind sets visibility, the duration text and the title. It then installs a
 * click handler on the list for that side. The handler drives the shared AudioPlayer singleton and
 * starts or cancels the matching animation. The animation is cancelled from the player's
 * completion callback.
 */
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
            // A null bean returns before any view changes, so a recycled row keeps what it showed
            // last.
            val bean = info.customBean ?: return
            if (info.isSelf) {
                binding.bottomGroup.visibility = View.VISIBLE
                binding.topGroup.visibility = View.GONE
                binding.valueText.visibility = View.VISIBLE
                binding.labelText.visibility = View.GONE
                // Without audio, the sent bubble uses the plain right background and text color.
                // With audio, it uses the voice variants.
                if (bean.audio.isNullOrEmpty()) {
                    binding.rightList.visibility = View.GONE
                    binding.headerLayout.setBackgroundResource(AppResources.DrawableRes.bgBubbleRight)
                    binding.subtitleText.setTextColor(BaseApplication.instance.getColor(AppResources.ColorRes.textContentRight))
                } else {
                    binding.rightList.visibility = View.VISIBLE
                    // The length is followed by two apostrophes, so an audioLength of 12 shows as
                    // 12''.
                    binding.footerText.text = "${bean.audioLength}''"
                    binding.headerLayout.setBackgroundResource(AppResources.DrawableRes.bgBubbleRightVoice)
                    binding.subtitleText.setTextColor(BaseApplication.instance.getColor(AppResources.ColorRes.textContentRightVoice))
                }
                if (bean.title.isNullOrEmpty()) {
                    binding.subtitleText.visibility = View.GONE
                } else {
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.subtitleText.text = bean.title
                }
                // The handler is replaced on every bind, so it plays the bean from the latest
                // bind. Its checks read the shared player's state, no matter which row started
                // playback.
                binding.rightList.setOnClick { v ->
                    if (AudioPlayer.instance.isPlaying) {
                        // While the player is playing, a click only cancels this row's animation
                        // and returns.
                        binding.secondAnimationView.cancelAnimation()
                        return@setOnClick
                    }
                    // A paused player is stopped here, not resumed.
                    if (AudioPlayer.instance.isPaused) {
                        AudioPlayer.instance.stop()
                        binding.secondAnimationView.cancelAnimation()
                        return@setOnClick
                    }
                    binding.secondAnimationView.playAnimation()
                    AudioPlayer.instance.play(bean.audio,
                        object : AudioPlayer.PlayCallback {
                            // The callback runs whatever the success value is, so the animation
                            // stops either way.
                            override fun onComplete(success: Boolean?) {
                                binding.secondAnimationView.cancelAnimation()
                            }
                        })
                }
            } else {
                binding.bottomGroup.visibility = View.GONE
                binding.topGroup.visibility = View.VISIBLE
                binding.valueText.visibility = View.GONE
                binding.labelText.visibility = View.VISIBLE
                // Received rows keep their background and text color; only the list's visibility
                // depends on audio.
                if (bean.audio.isNullOrEmpty()) {
                    binding.leftList.visibility = View.GONE
                } else {
                    binding.captionText.text = "${bean.audioLength}''"
                    binding.leftList.visibility = View.VISIBLE
                }

                if (bean.title.isNullOrEmpty()) {
                    binding.titleText.visibility = View.GONE
                } else {
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = bean.title
                }
                // The play, stop and animation logic matches the sent branch, but it drives
                // animationView.
                binding.leftList.setOnClick { v ->
                    if (AudioPlayer.instance.isPlaying) {
                        binding.animationView.cancelAnimation()
                        return@setOnClick
                    }
                    if (AudioPlayer.instance.isPaused) {
                        AudioPlayer.instance.stop()
                        binding.animationView.cancelAnimation()
                        return@setOnClick
                    }
                    binding.animationView.playAnimation()
                    AudioPlayer.instance.play(
                        bean.audio,
                        object : AudioPlayer.PlayCallback {
                            override fun onComplete(success: Boolean?) {
                                binding.animationView.cancelAnimation()
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Returns 0 for both senders. The sent bubble's background is set on headerLayout in
     * bindMessage2.
     */
    override fun getBubbleResId(isSelf: Boolean): Int {
        return 0
    }

    override fun getAvatarMarginPx(): Int {
        return 0
    }

    override fun getLayoutRes(): Int {
        return AppResources.LayoutIds.itemVoiceMessage
    }

    override fun bindViews() {
        // binding is lateinit, so bindMessage2 depends on this having run first.
        binding = AnimatedGroupBinding.bind(viewImpl)
    }

}
