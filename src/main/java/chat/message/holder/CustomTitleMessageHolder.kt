/*
 * Shows a custom message's title in one of two layout groups, chosen by whether the local user
 * sent the message. Own messages reveal groupB and fill subtitleText, while others reveal groupA
 * and fill titleText. The opposite group is hidden each time, so a recycled row never shows both.
 */
package chat.message.holder

import android.view.View
import chat.R
import com.garrovia.chat.common.net.entity.ImMessageInfo
import ui.binding.GroupedCardBinding

class CustomTitleMessageHolder(itemView: View) : MessageBaseHolder(itemView) {
    lateinit var binding: GroupedCardBinding

    override fun getLayoutId() = R.layout.item_send_notification_m

    override fun findViews() {
        binding = GroupedCardBinding.bind(viewImpl)
    }

    override fun bindContent(message: ImMessageInfo?, position: Int) {
        message?.let {
            // 检查消息是否为自己发送的
            if (it.isSelf()) {
                // 如果是自己发送的消息，显示 groupRight
                binding.groupB.visibility = View.VISIBLE
                binding.groupA.visibility = View.GONE
                // A null customBean sets the text to null, which clears the view.
                binding.subtitleText.text = it.customBean?.title
            } else {
                // 如果不是自己发送的消息，显示 groupLeft
                binding.groupB.visibility = View.GONE
                binding.groupA.visibility = View.VISIBLE
                binding.titleText.text = it.customBean?.title
            }
        }
    }

    /**
     * Both overrides return 0, so this card gets no content offset and no bubble background
     * resource from the base holder.
     */
    override fun getContentOffset(): Int {
        return 0
    }

    override fun getBubbleBackgroundRes(isSelf: Boolean): Int {
        return 0
    }
}
