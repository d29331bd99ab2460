/*
 * Binds a plain gift notice into one of two mirrored groups of its layout. The second group is
 * used for the user's own messages and the first for others. Each shows the gift image, the
 * content text and a bracketed title. binding comes from bindViews and must exist before
 * bindMessage2 runs.
 */
package app.chat.viewholder

import android.view.View
import app.resources.AppResources
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.ImMessageInfo
import ui.binding.ItemDetailBinding

class GiftNoticeHolder(view: View) : MessageViewHolder(view) {

    lateinit var binding: ItemDetailBinding

    override fun getAvatarMarginPx(): Int {
        return 0
    }

    override fun getLayoutRes(): Int {
        return AppResources.LayoutIds.giftNoticeMessage
    }

    override fun bindViews() {
        binding = ItemDetailBinding.bind(viewImpl)
    }

    override fun getBubbleResId(isSelf: Boolean): Int = 0

    override fun bindMessage2(messageInfo: ImMessageInfo?, position: Int) {
        if (messageInfo == null) return
        // Only the label prefix differs between sides: own messages read 送ta[title] and others
        // read 送你[title], so title Rose gives 送你[Rose].
        if (messageInfo.isSelf) {
            binding.secondGroup.setVisibility(View.VISIBLE)
            binding.firstGroup.setVisibility(View.GONE)
            binding.secondImage.loadImage(messageInfo.getCustomBean()?.image)
            binding.textFour.setText(messageInfo.getCustomBean()?.content)
            binding.textTwo.setText("送ta[${messageInfo.getCustomBean()?.title}]")
        } else {
            binding.secondGroup.setVisibility(View.GONE)
            binding.firstGroup.setVisibility(View.VISIBLE)
            binding.firstImage.loadImage(messageInfo.getCustomBean()?.image)
            binding.textThree.setText(messageInfo.getCustomBean()?.content)
            binding.textOne.setText("送你[${messageInfo.getCustomBean()?.title}]")
        }
    }
}
