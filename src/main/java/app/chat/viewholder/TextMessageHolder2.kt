/*
 * Binds plain text chat messages through view binding: after the base bind, the custom bean's
 * content is drawn with setStyledText at 14sp converted to pixels.
 */
package app.chat.viewholder

import android.view.View
import app.config.AppResources.LayoutIds
import app.viewscope.DensityUtils
import com.garrovia.chat.common.extension.setStyledText
import com.garrovia.chat.common.net.entity.ImMessageInfo
import ui.binding.ItemTextBinding

class TextMessageHolder2(view: View) : ChatMessageHolder(view) {

    lateinit var binding: ItemTextBinding

    override fun bindMessage(info: ImMessageInfo?, position: Int) {
        super.bindMessage(info, position)
        info ?: return
        val customBean = info.customBean ?: return
        binding.tvContent.setStyledText(customBean.content, spSize = DensityUtils.spToPx(14f))
    }

    override fun getLayoutRes(): Int {
        return LayoutIds.TEXT_MESSAGE
    }

    override fun bindViews() {
        // binding is lateinit, so this must run before bindMessage reads tvContent.
        binding = ItemTextBinding.bind(viewImpl)
    }

}
