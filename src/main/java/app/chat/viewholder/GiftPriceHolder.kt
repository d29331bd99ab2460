/*
 * Shows a priced gift message with two highlighted lines. The first is the content, with the text
 * after its full-width colon colored. The second is a title-and-count line, with the count
 * colored. Both strings are computed once before isSelf picks a layout: the inner layout for own
 * messages, the content layout for others, hiding the other one. Colors are read from the
 * application instance's resources.
 */
package app.chat.viewholder

import android.view.View
import app.resources.AppResources
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setHighlightText
import com.garrovia.chat.common.net.entity.ImMessageInfo
import ui.binding.ImageTextBinding2

class GiftPriceHolder(view: View) : MessageViewHolder(view) {
    lateinit var binding: ImageTextBinding2

    override fun getAvatarMarginPx(): Int {
        return 0
    }

    override fun getLayoutRes(): Int {
        return AppResources.LayoutIds.giftPriceMessage
    }

    override fun bindViews() {
        binding = ImageTextBinding2.bind(viewImpl)
    }

    override fun getBubbleResId(isSelf: Boolean): Int = 0

    override fun bindMessage2(messageInfo: ImMessageInfo?, position: Int) {
        if (messageInfo == null) return
        val content = messageInfo.getCustomBean()?.content ?: ""
        // The part after the full-width colon is highlighted inside the content
        val idx = content.indexOf("：")
        // idx > 0 requires at least one character before the colon. If the colon is missing or
        // comes first, the whole content is highlighted. For example, "abc：12" gives idx 3 and
        // desc "12".
        val desc = if (idx > 0) content.substring(idx + 1) else content
        // The line is the title, then x, then the count, with no spaces. Title Rose and count 3
        // give "Rosex3", of which "x3" is highlighted below.
        val coinText = buildString {
            append(messageInfo.getCustomBean()?.title)
            append('x')
            append(messageInfo.getCustomBean()?.count)
        }
        if (messageInfo.isSelf) {
            binding.innerLayout.setVisibility(View.VISIBLE)
            binding.contentLayout.setVisibility(View.GONE)
            binding.rightIcon.loadImage(messageInfo.getCustomBean()?.image)
            binding.extraText.setHighlightText(
                content,
                BaseApplication.instance.getColor(AppResources.ColorRes.priceHighlight),
                desc
            )
            binding.extraText.setVisibility(View.GONE)
            // The highlighted substring is rebuilt from the same x and count, so it matches the
            // tail of coinText.
            binding.footerText.setHighlightText(
                coinText,
                BaseApplication.instance.getColor(AppResources.ColorRes.numberHighlight),
                "x${messageInfo.getCustomBean()?.count}"
            )
            binding.subtitleText.setText("送ta[${messageInfo.getCustomBean()?.title}]")
        } else {
            binding.innerLayout.setVisibility(View.GONE)
            binding.contentLayout.setVisibility(View.VISIBLE)
            binding.leftIcon.loadImage(messageInfo.getCustomBean()?.image)
            binding.detailText.setVisibility(View.GONE)
            binding.detailText.setHighlightText(
                content,
                BaseApplication.instance.getColor(AppResources.ColorRes.priceHighlight),
                desc
            )
            binding.captionText.setHighlightText(
                coinText,
                BaseApplication.instance.getColor(AppResources.ColorRes.numberHighlight),
                "x${messageInfo.getCustomBean()?.count}"
            )
            binding.titleText.setText("送你[${messageInfo.getCustomBean()?.title}]")
        }
    }
}
