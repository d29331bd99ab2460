/*
 * Renders a gift card with the same layout and binding as the cute-number holder, but with no
 * number or nickname decoration, so the gift image is always loaded as the icon. bindContent shows
 * the secondary group for own messages and the primary group for others, fills in the content,
 * count and title, and hides the other group.
 */
package chat.message.holder

import android.view.View
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.ImMessageInfo
import km.AppResources
import ui.binding.CuteNumberCardBinding

class GiftMessageViewHolder(view: View) :
    MessageBaseHolder(view) {
    lateinit var binding: CuteNumberCardBinding

    override fun getLayoutId(): Int {
        return AppResources.LayoutIds.message_gift
    }

    override fun findViews() {
        binding = CuteNumberCardBinding.bind(viewImpl)
    }

    override fun getBubbleBackgroundRes(isSelfMessage: Boolean): Int {
        return 0
    }

    override fun bindContent(msg: ImMessageInfo?, position: Int) {
        msg?.let {
            if (it.isSelf) {
                binding.secondaryGroup.visibility = View.VISIBLE
                binding.primaryGroup.visibility = View.GONE
                binding.secondaryIcon.loadImage(it.customBean?.image)
                binding.textEight.text = it.customBean?.content
                // The own side writes the count before the sign ("3×") and the other side writes
                // it after ("×3"), matching the mirrored layout.
                binding.textSix.text = "${it.customBean?.count}×"
                binding.textFour.text = "送ta[${it.customBean?.title}]"
            } else {
                binding.secondaryGroup.visibility = View.GONE
                binding.primaryGroup.visibility = View.VISIBLE
                binding.primaryIcon.loadImage(it.customBean?.image)
                binding.textSeven.text = it.customBean?.content
                binding.textFive.text = "×${it.customBean?.count}"
                binding.textThree.text = "送你[${it.customBean?.title}]"
            }
        }
    }

    override fun getContentOffset(): Int {
        return 0
    }
}
