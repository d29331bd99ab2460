/*
 * Shows the values in list as a vertical, divided RecyclerView inside an AttachPopupView. Picking
 * a row passes that value to selectListener and then calls o(). The init block creates n only when
 * it is null, builds it with a_2 around this popup, and sets its window type to an application
 * panel. D() binds the views, wires MultiplierAdapter and adds the divider decoration.
 */
package com.garrovia.chat.common.view.gift

import android.content.Context
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.widget.SmartDivider

import app.config.AppResources
import app.ui.binding2.RecyclerListBinding
import app.widget.MultiplierAdapter

import androidx.core.content.ContextCompat as ResourceUtils

import com.lxj.xpopup.core.FullScreenDialog as a_2

class GiftCountDialog(
    context: Context,
    val list: List<Int>,
    private val selectListener: ((Int) -> Unit)?
) : AttachPopupView(context) {
    private lateinit var binding: RecyclerListBinding
    init {
        if (n == null) {
            n = a_2(context).e(this)
            // TYPE_APPLICATION_PANEL places the window as a panel over its attached application
            // window. This runs only when n was created here.
            n.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        }
    }
    override fun D() {
        super.D()
        binding = RecyclerListBinding.bind(popupImplView)
        val adapter = MultiplierAdapter(list) {
            selectListener?.invoke(it)
            o()
        }
        binding.recyclerViewAlias.setAdapter(adapter)
        val decoration = SmartDivider(binding.recyclerViewAlias.context, LinearLayoutManager.VERTICAL)
        val drawable = ResourceUtils.getDrawable(
            binding.recyclerViewAlias.context,
            AppResources.Drawables.divider
        )
        // The divider drawable is set only when the resource resolves; otherwise the decoration is
        // added without a drawable set here.
        drawable?.let { decoration.apply { setDrawable(it) } }
        binding.recyclerViewAlias.addItemDecoration(decoration)
        binding.recyclerViewAlias.layoutManager = LinearLayoutManager(binding.recyclerViewAlias.context, RecyclerView.VERTICAL, false)
    }

    override fun P() {
    }

    override fun getImplLayoutId(): Int = AppResources.LayoutRes.giftCount
}
