package chat.message.holder

import android.annotation.SuppressLint
import android.view.View
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.ImMessageInfo
import km.AppResources
import ui.binding.AnimatedGroupBinding

/**
 * Voice card showing an optional audio row with its length and optional text, mirrored per sender
 * side.
 */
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
            // Without customBean nothing is rebound, so recycled views keep stale content.
            if (it.customBean == null) {
                return
            }
            if (it.isSelf) {
                binding.groupRight.visibility = View.VISIBLE
                binding.groupLeft.visibility = View.GONE
                binding.tvLabelRight.visibility = View.VISIBLE
                binding.tvLabelLeft.visibility = View.GONE
                //存在语音 显示语音功能
                if (it.customBean?.audio.isNullOrEmpty() == false) {
                    binding.llVoiceRight.visibility = View.VISIBLE
                    // Length is shown with two apostrophes as seconds, e.g. 12 becomes "12''".
                    binding.footerText.text = "${it.customBean?.audioLength}''"
                    binding.animationView.setBackgroundResource(AppResources.DrawableRes.bg_content_with_voice)
                    binding.tvContentRight.setTextColor(
                        BaseApplication.instance.getColor(AppResources.ColorRes.text_content_with_voice)
                    )
                } else {
                    binding.llVoiceRight.visibility = View.GONE
                    binding.animationView.setBackgroundResource(AppResources.DrawableRes.bg_content_text_only)
                    binding.tvContentRight.setTextColor(
                        BaseApplication.instance.getColor(AppResources.ColorRes.text_content_text_only)
                    )
                }
                //显示文字
                if (it.customBean?.title.isNullOrEmpty() == false) {
                    binding.tvContentRight.visibility = View.VISIBLE
                    binding.tvContentRight.text = it.customBean?.title
                } else {
                    binding.tvContentRight.visibility = View.GONE
                }
            } else {
                binding.groupRight.visibility = View.GONE
                binding.groupLeft.visibility = View.VISIBLE
                binding.tvLabelRight.visibility = View.GONE
                binding.tvLabelLeft.visibility = View.VISIBLE
                //存在语音 显示语音功能
                if (it.customBean?.audio.isNullOrEmpty() == false) {
                    binding.captionText.text = "${it.customBean?.audioLength}''"
                    binding.llVoiceLeft.visibility = View.VISIBLE
                } else {
                    binding.llVoiceLeft.visibility = View.GONE
                }
                //显示文字
                if (it.customBean?.title.isNullOrEmpty() == false) {
                    binding.tvContentLeft.visibility = View.VISIBLE
                    binding.tvContentLeft.text = it.customBean?.title
                } else {
                    binding.tvContentLeft.visibility = View.GONE
                }
            }
        }
    }

    override fun getContentOffset(): Int {
        return 0
    }
}
