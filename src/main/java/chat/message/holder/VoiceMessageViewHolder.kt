/*
 * Renders a voice-and-text message: own messages use bottomGroup and valueText, and others use
 * topGroup and labelText. On each side, the audio row with its length is shown only when an audio
 * value exists, and the title text only when it is non-empty. Only the own side also switches the
 * content background and subtitle color between a voice style and a text-only style.
 */
package chat.message.holder

import android.annotation.SuppressLint
import android.view.View
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.ImMessageInfo
import km.AppResources
import ui.binding.AnimatedGroupBinding

class VoiceMessageViewHolder(view: View) :
    MessageBaseHolder(view) {
    lateinit var binding: AnimatedGroupBinding

    override fun getLayoutId(): Int {
        return AppResources.LayoutIds.message_voice
    }

    override fun findViews() {
        binding = AnimatedGroupBinding.bind(viewImpl)
    }

    override fun getBubbleBackgroundRes(isSelfMessage: Boolean): Int {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun bindContent(msg: ImMessageInfo?, position: Int) {
        msg?.let {
            // Because let is inline, this return leaves bindContent entirely, so a missing payload
            // leaves every view as the previous bind set it.
            if (it.customBean == null) {
                return
            }
            if (it.isSelf) {
                binding.bottomGroup.visibility = View.VISIBLE
                binding.topGroup.visibility = View.GONE
                binding.valueText.visibility = View.VISIBLE
                binding.labelText.visibility = View.GONE
                //存在语音 显示语音功能
                if (it.customBean?.audio.isNullOrEmpty() == false) {
                    binding.rightList.visibility = View.VISIBLE
                    // The length is followed by two apostrophes, so an audioLength of 12 shows as
                    // 12''.
                    binding.footerText.text = "${it.customBean?.audioLength}''"
                    // Background and text color are set in both branches, so rebinding from a
                    // voice message to a text-only one does not keep the voice style.
                    binding.animationView.setBackgroundResource(AppResources.DrawableRes.bg_content_with_voice)
                    binding.subtitleText.setTextColor(
                        BaseApplication.instance.getColor(AppResources.ColorRes.text_content_with_voice)
                    )
                } else {
                    binding.rightList.visibility = View.GONE
                    binding.animationView.setBackgroundResource(AppResources.DrawableRes.bg_content_text_only)
                    binding.subtitleText.setTextColor(
                        BaseApplication.instance.getColor(AppResources.ColorRes.text_content_text_only)
                    )
                }
                //显示文字
                if (it.customBean?.title.isNullOrEmpty() == false) {
                    // The title is visible only when it is non-empty, and the else branch hides it
                    // so a title from an earlier bind does not linger.
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.subtitleText.text = it.customBean?.title
                } else {
                    binding.subtitleText.visibility = View.GONE
                }
            } else {
                binding.bottomGroup.visibility = View.GONE
                binding.topGroup.visibility = View.VISIBLE
                binding.valueText.visibility = View.GONE
                binding.labelText.visibility = View.VISIBLE
                //存在语音 显示语音功能
                if (it.customBean?.audio.isNullOrEmpty() == false) {
                    // Unlike the own side, this side changes only the caption and the list
                    // visibility, not the background or text color.
                    binding.captionText.text = "${it.customBean?.audioLength}''"
                    binding.leftList.visibility = View.VISIBLE
                } else {
                    binding.leftList.visibility = View.GONE
                }
                //显示文字
                if (it.customBean?.title.isNullOrEmpty() == false) {
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = it.customBean?.title
                } else {
                    binding.titleText.visibility = View.GONE
                }
            }
        }
    }

    override fun getContentOffset(): Int {
        return 0
    }
}
