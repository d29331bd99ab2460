/*
 * Shows a custom message's title in one of two layout groups, chosen by whether the current user
 * sent it. The unused group is hidden, so a recycled row never shows both.
 */
package app.chat.viewholder

import android.view.View
import com.garrovia.chat.common.net.entity.ImMessageInfo
import res.AppResources
import ui.binding.GroupedCardBinding

/**
 * 消息item标题类型
 */
class CustomTitleViewHolder : MessageViewHolder {

    lateinit var binding: GroupedCardBinding

    constructor(view: View) : super(view)

    override fun bindMessage2(info: ImMessageInfo?, position: Int) {
        // A null message returns and leaves the views as they were.
        if (info != null) {
            if (info.isSelf) {
                binding.groupB.visibility = View.VISIBLE
                binding.groupA.visibility = View.GONE
                binding.subtitleText.text = info.customBean?.title
            } else {
                binding.groupB.visibility = View.GONE
                binding.groupA.visibility = View.VISIBLE
                binding.titleText.text = info.customBean?.title
            }
        }
    }

    override fun getBubbleResId(isSelf: Boolean): Int {
        return 0
    }

    override fun getAvatarMarginPx(): Int {
        return 0
    }

    override fun getLayoutRes(): Int {
        return AppResources.LayoutIds.itemTitleMessage
    }

    override fun bindViews() {
        // bindMessage2 reads binding, so this must run first. Otherwise the lateinit access
        // throws.
        binding = GroupedCardBinding.bind(viewImpl)
    }

}
