/*
 * Binds a card message whose click opens the route carried in its custom bean. Unlike the gift
 * holders, it extends ChatMessageHolder and overrides bindMessage, calling super first. It then
 * fills the title, the content and a rounded icon.
 */
package app.chat.viewholder

import android.view.View
import app.resources.AppResources
import app.user.Router
import app.util.ScreenUtil
import app.viewscope.singleClick
import com.garrovia.chat.common.net.entity.CustomBean
import com.garrovia.chat.common.net.entity.ImMessageInfo
import glide.GlideUtils
import ui.binding.CardBinding

class RouterCardHolder(view: View) : ChatMessageHolder(view) {

    lateinit var binding: CardBinding

    /**
     * Returns early when router is null or empty, so the !! below cannot throw.
     */
    private fun openRouter(bean: CustomBean) {
        if (bean.router.isNullOrEmpty()) return
        Router.dispatch(bean.router!!)
    }

    override fun bindMessage(item: ImMessageInfo?, position: Int) {
        super.bindMessage(item, position)
        if (item == null) return
        val bean = item.getCustomBean()
        if (bean == null) return
        binding.subtitleText.setText(bean.title)
        binding.titleText.setText(bean.content)
        binding.titleText.setVisibility(if (bean.content.isNotEmpty()) View.VISIBLE else View.GONE)
        GlideUtils.loadDrawableRounded(
            binding.iconImage,
            bean.image,
            ScreenUtil.dpToPx(4f),
            AppResources.DrawableIconRes.placeholder
        )
        // The listener captures this bind's bean, so a click opens the route of the message
        // currently shown.
        viewImpl.singleClick {
            openRouter(bean)
        }
    }

    override fun getLayoutRes(): Int {
        return AppResources.LayoutIds.routerCardMessage
    }

    override fun bindViews() {
        binding = CardBinding.bind(viewImpl)
    }
}
