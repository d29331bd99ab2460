/*
 * Fills a gift-count chat card with the gift's image, content, count and title, taken from the
 * message's custom bean. bindViews creates the binding, so it must run before bindMessage2 reads
 * it. Own messages use the secondary group and other senders use the primary group. The card has
 * no avatar margin and returns 0 for its bubble resource.
 */
package app.chat.viewholder

import android.annotation.SuppressLint
import android.view.View
import app.resources.AppResources
import app.viewscope.dp
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setSizedText
import com.garrovia.chat.common.net.entity.ImMessageInfo
import ui.binding.CuteNumberCardBinding

class GiftCountHolder(view: View) : MessageViewHolder(view) {

    /**
     * Set only in bindViews; reading it before then throws UninitializedPropertyAccessException.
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
        // Both groups' visibility is set on every bind, so a reused view that changes sender side
        // hides the other layout.
        if (messageInfo.isSelf) {
            binding.secondaryGroup.setVisibility(View.VISIBLE)
            binding.primaryGroup.setVisibility(View.GONE)
            binding.secondaryIcon.loadImage(messageInfo.getCustomBean()?.image)
            binding.textEight.setText(messageInfo.getCustomBean()?.content)

            // A count of 5 shows as "5×"; a null bean shows "null×".
            binding.textSix.setText("${messageInfo.getCustomBean()?.count}×")
            // When the title is null the name text is cleared, so a reused view does not show the
            // previous gift's name.
            val title = messageInfo.getCustomBean()?.title
            if (title != null) {
                binding.textFour.setSizedText(title, textSize = 15.dp())
            } else {
                binding.textFour.setText("")
            }
        } else {
            binding.secondaryGroup.setVisibility(View.GONE)
            binding.primaryGroup.setVisibility(View.VISIBLE)
            binding.primaryIcon.loadImage(messageInfo.getCustomBean()?.image)
            binding.textSeven.setText(messageInfo.getCustomBean()?.content)

            // Mirrored order: a count of 5 shows as "×5".
            binding.textFive.setText("×${messageInfo.getCustomBean()?.count}")
            binding.textThree.setSizedText(messageInfo.getCustomBean()?.title, textSize = 15.dp())
        }
    }
}
