/*
 * Shows a bottom popup listing only the topic entries whose state is 3, and returns the tapped
 * entry to the caller after closing. The companion show builds the dialog and hands it to an
 * XPopup builder. onCreate binds the shared list layout, filters the data and attaches the
 * adapter, then shows an empty container if nothing passed the filter. The action button and the
 * text line both open the common-words route and then dismiss.
 */
package com.garrovia.chat.im.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import app.route.Navigator
import com.garrovia.chat.common.base.BaseBottomPopupView
import com.garrovia.chat.common.base.navigationBarColor
import com.garrovia.chat.common.net.entity.TopicP2PFemaleBean
import chat.message.adapter.TopicP2PFemaleAdapter
import ui.binding.ListBinding
import resources.AppResources
import app.viewscope.singleClick

class TopicFemaleDialog(
    context: Context,
    val data: List<TopicP2PFemaleBean>,
    val onItemClick: ((TopicP2PFemaleBean) -> Unit) = {}
) : BaseBottomPopupView(context) {

    private var adapter: TopicP2PFemaleAdapter? = null
    private lateinit var binding: ListBinding

    override fun onCreate() {
        super.onCreate()

        binding = ListBinding.bind(popupImplView)

        binding.textOne.visibility = View.VISIBLE
        // Shadows the constructor list with a filtered copy, so the adapter and the empty check
        // below see only state 3 entries; for example, entries with states 1, 3 and 3 leave two
        // rows.
        val data = data.filter { it.state == 3 }

        binding.recyclerList.let {
            // Dismissal is requested before the callback runs, so the caller's handler receives
            // the entry while the popup is already closing.
            adapter = TopicP2PFemaleAdapter(it.context, data) {
                dismiss()
                onItemClick.invoke(it)
            }
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }

        // The recycler is hidden and the container shown only when the filter left nothing;
        // otherwise both keep the layout's visibility.
        if (data.isEmpty()) {
            binding.recyclerList.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
        }

        binding.actionButton.singleClick {
            Navigator.navigate("/add/commonWords")
            dismiss()
        }
        binding.textOne.singleClick {
            Navigator.navigate("/add/commonWords")
            dismiss()
        }
    }

    override fun getImplLayoutId() = AppResources.LayoutIds.dialog_topic_list


    companion object {

        /** 显示 */
        fun show(
            context: Context,
            data: List<TopicP2PFemaleBean>,
            onItemClick: (TopicP2PFemaleBean) -> Unit = {}
        ): BasePopupView {
            val dialog = TopicFemaleDialog(context, data, onItemClick)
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
