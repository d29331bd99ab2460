/*
 * Renders a compact gift message with an image, a content text and a title line, and no count. Own
 * messages show secondGroup with "送ta" before the bracketed title, and others show firstGroup with
 * "送你". Only the group matching the side is made visible.
 */
package chat.message.holder

import android.view.View
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.ImMessageInfo
import km.AppResources
import ui.binding.ItemDetailBinding

class GiftMessageCompactViewHolder(view: View) :
    MessageBaseHolder(view) {
    lateinit var binding: ItemDetailBinding

    override fun getLayoutId(): Int {
        return AppResources.LayoutIds.message_gift_compact
    }

    override fun findViews() {
        binding = ItemDetailBinding.bind(viewImpl)
    }

    override fun getBubbleBackgroundRes(isSelfMessage: Boolean): Int {
        return 0
    }

    override fun bindContent(msg: ImMessageInfo?, position: Int) {
        // A null message leaves every view as it was. A null customBean gives a null image and
        // content, and the string template renders the title as "[null]".
        msg?.let {
            if (it.isSelf) {
                binding.secondGroup.visibility = View.VISIBLE
                binding.firstGroup.visibility = View.GONE
                binding.secondImage.loadImage(it.customBean?.image)
                binding.textFour.text = it.customBean?.content
                binding.textTwo.text = "送ta[${it.customBean?.title}]"
            } else {
                binding.secondGroup.visibility = View.GONE
                binding.firstGroup.visibility = View.VISIBLE
                binding.firstImage.loadImage(it.customBean?.image)
                binding.textThree.text = it.customBean?.content
                binding.textOne.text = "送你[${it.customBean?.title}]"
            }
        }
    }

    override fun getContentOffset(): Int {
        return 0
    }
}
