/*
 * Shows a bottom popup listing phrase strings and returns the tapped one to the caller after
 * closing. The companion show builds the dialog and hands it to an XPopup builder, which leads to
 * onCreate. onCreate binds the same list layout as the state-filtered topic popup and shows the
 * text line only when UserManager does not report the user as male. It then attaches a
 * PhraseAdapter over the whole list without filtering it.
 */
package com.garrovia.chat.im.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import app.user.UserManager
import com.garrovia.chat.common.base.BaseBottomPopupView
import com.garrovia.chat.common.base.navigationBarColor
import chat.message.adapter.PhraseAdapter
import ui.binding.ListBinding
import resources.AppResources

class TopicMaleDialog(
    context: Context,
    val data: List<String>,
    val onItemClick: ((String) -> Unit) = {}
) : BaseBottomPopupView(context) {

    private var adapter: PhraseAdapter? = null
    private lateinit var binding: ListBinding

    override fun onCreate() {
        super.onCreate()

        val isMale: Boolean = UserManager.instance.isMale()

        binding = ListBinding.bind(popupImplView)
        // For male users textOne keeps whatever visibility the layout gives it, and in both cases
        // no click handler is set on it.
        if (isMale.not()) {
            binding.textOne.visibility = View.VISIBLE
        }
        binding.recyclerList.let {
            // Same order as the other topic popup: dismissal is requested first, then the chosen
            // string is passed on.
            adapter = PhraseAdapter(it.context, data) {
                dismiss()
                onItemClick.invoke(it)
            }
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
    }

    override fun getImplLayoutId() = AppResources.LayoutIds.dialog_topic_list

    companion object {

        /** 显示 */
        fun show(
            context: Context,
            data: List<String>,
            onItemClick: (String) -> Unit = {}
        ): BasePopupView {
            val dialog = TopicMaleDialog(context, data, onItemClick)
            val base = XPopup.Builder(context)
                .N(false)
                .a0(true)
                .j0(navigationBarColor())
                .Z(true)
                .R(true)
                .asCustom(dialog)
                .show()
            return base
        }

    }

}
