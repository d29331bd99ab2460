/*
 * Renders a gift message in one of two mirrored halves of a shared card layout. The user's own
 * messages fill the secondary group, others fill the primary group, and the opposite group is
 * hidden. bindViews must run before bindMessage2, because binding is a lateinit built there from
 * viewImpl. Within the chosen half, the custom bean's content, count and title fill the text
 * views. A three-way choice then decides whether the card shows a styled number, a gradient
 * nickname label or a plain image icon.
 */
package app.chat.viewholder

import android.annotation.SuppressLint
import android.view.View
import app.resources.AppResources
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setGradientText
import com.garrovia.chat.common.net.entity.ImMessageInfo
import ui.binding.CuteNumberCardBinding

class CuteNumberGiftHolder(view: View) : MessageViewHolder(view) {

    /**
     * Assigned in bindViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CuteNumberCardBinding

    override fun getAvatarMarginPx(): Int {
        return 0
    }

    override fun getLayoutRes(): Int {
        return AppResources.LayoutIds.giftCountMessage
    }

    override fun bindViews() {
        binding = CuteNumberCardBinding.bind(viewImpl)
    }

    override fun getBubbleResId(isSelf: Boolean): Int = 0

    @SuppressLint("SetTextI18n")
    override fun bindMessage2(messageInfo: ImMessageInfo?, position: Int) {
        if (messageInfo == null) return
        // isSelf picks the half to show, and each branch hides the opposite group so a recycled
        // row never shows both.
        if (messageInfo.isSelf) {
            binding.secondaryGroup.setVisibility(View.VISIBLE)
            binding.primaryGroup.setVisibility(View.GONE)

            binding.textEight.setText(messageInfo.getCustomBean()?.content)

            // On this side the count comes before the × sign, so count 5 gives "5×"; the other
            // side writes "×5".
            binding.textSix.setText("${messageInfo.getCustomBean()?.count}×")
            binding.textFour.setText("送ta[${messageInfo.getCustomBean()?.title}]")

            messageInfo.getCustomBean()?.let { custom ->
                val numStr = custom.prettyNumber
                // The first match wins. A non-empty prettyNumber together with a non-empty image
                // shows the number view. Otherwise a non-empty colorNickname shows the gradient
                // label. Otherwise only the image icon is loaded. Each case sets all three views,
                // so exactly one is visible. For example, prettyNumber "8888" with an empty image
                // falls through to the nickname or icon case.
                if (!numStr.isNullOrEmpty() && custom.image.isNotEmpty()) {
                    binding.rightNumber.setVisibility(View.VISIBLE)
                    binding.secondaryIcon.setVisibility(View.GONE)
                    binding.textTwo.setVisibility(View.GONE)
                    binding.rightNumber.showNumber(custom.image, numStr)
                } else if (!custom.colorNickname.isNullOrEmpty()) {
                    binding.rightNumber.setVisibility(View.GONE)
                    binding.secondaryIcon.setVisibility(View.GONE)
                    binding.textTwo.setVisibility(View.VISIBLE)
                    // The fixed label text is drawn using the colorNickname value as its gradient
                    // input.
                    binding.textTwo.setGradientText(
                        "彩色昵称",
                        custom.colorNickname
                    )
                } else {
                    binding.rightNumber.setVisibility(View.GONE)
                    binding.secondaryIcon.setVisibility(View.VISIBLE)
                    binding.textTwo.setVisibility(View.GONE)
                    binding.secondaryIcon.loadImage(messageInfo.getCustomBean()?.image)
                }
            }
        } else {
            binding.secondaryGroup.setVisibility(View.GONE)
            binding.primaryGroup.setVisibility(View.VISIBLE)
            binding.textSeven.setText(messageInfo.getCustomBean()?.content)

            binding.textFive.setText("×${messageInfo.getCustomBean()?.count}")
            binding.textThree.setText("送你[${messageInfo.getCustomBean()?.title}]")

            // This is the same three-way choice as the self branch, applied to the left-side
            // views.
            messageInfo.getCustomBean()?.let { custom ->
                val numStr = custom.prettyNumber
                if (!numStr.isNullOrEmpty() && custom.image.isNotEmpty()) {
                    binding.leftNumber.setVisibility(View.VISIBLE)
                    binding.primaryIcon.setVisibility(View.GONE)
                    binding.textOne.setVisibility(View.GONE)
                    binding.leftNumber.showNumber(custom.image, numStr)
                } else if (!custom.colorNickname.isNullOrEmpty()) {
                    binding.leftNumber.setVisibility(View.GONE)
                    binding.primaryIcon.setVisibility(View.GONE)
                    binding.textOne.setVisibility(View.VISIBLE)
                    binding.textOne.setGradientText(
                        "彩色昵称",
                        custom.colorNickname
                    )
                } else {
                    binding.leftNumber.setVisibility(View.GONE)
                    binding.primaryIcon.setVisibility(View.VISIBLE)
                    binding.textOne.setVisibility(View.GONE)
                    binding.primaryIcon.loadImage(messageInfo.getCustomBean()?.image)
                }
            }
        }
    }
}
