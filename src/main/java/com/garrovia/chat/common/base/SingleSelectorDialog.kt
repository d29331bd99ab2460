/*
 * Shows a bottom popup with one wheel over the given list, preselecting the default entry. It
 * reports the chosen string to onSelected, or calls onCancel, in both cases after dismissing. It
 * reuses the wheel selector layout and shows only its middle wheel.
 */
package com.garrovia.chat.common.base

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import res.R
import app.util.ScreenUtil
import app.viewscope.onClick

class SingleSelectorDialog(
    context: Context,
    val title: String? = null,
    val sure: String? = null,
    val default: String?,
    val list: List<String>,
    val onSelected: (String) -> Unit,
    val onCancel: () -> Unit = {}
) : BottomPopupView(context) {
    companion object {
        /**
         * Convenience entry that wraps the dialog in an XPopup builder and shows it; defaultValue
         * becomes the dialog's default.
         */
        fun show(
            context: Context, title: String? = null, sure: String? = null,
            defaultValue: String? = null,
            list: List<String>, onSelected: (String) -> Unit, onCancel: () -> Unit = {}
        ) {
            XPopup.Builder(context)
                .asCustom(SingleSelectorDialog(context, title, sure, defaultValue, list, onSelected, onCancel))
                .show()
        }
    }

    // Plain adapter exposing a fixed list to the wheel; a null or missing string gets -1 from
    // indexOf.
    inner class StringWheelAdapter(val items: List<String>) : WheelAdapter<String> {
        override fun indexOf(o: String?): Int {
            return items.indexOf(o)
        }

        override fun getItemsCount(): Int {
            return items.size
        }

        override fun getItem(index: Int): String {
            return items[index]
        }
    }

    override fun onCreate() {
        super.onCreate()
        title?.let {
            findViewById<TextView>(R.id.tvTitle).text = it
        }
        if (!sure.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvSure).text = sure
        }
        val wvSingle = findViewById<WheelView>(R.id.wvMid)
        wvSingle.visibility = View.VISIBLE
        wvSingle.adapter = StringWheelAdapter(list)
        // A null default, or one that is not in the list, gives indexOf -1 here.
        wvSingle.currentItem = list.indexOf(default)

        // 设置是否循环滚动
        wvSingle.setCyclic(false) // 是否循环滚动

        // 设置分割线的颜色
        wvSingle.setDividerColor(Color.parseColor("#ff7a00"))
        wvSingle.setDividerWidth(ScreenUtil.dpToPx(2f, context))
        wvSingle.setDividerType(WheelView.DividerType.WRAP)
        wvSingle.setLineSpacingMultiplier(3f)
        wvSingle.setItemsVisibleCount(5)

        findViewById<View>(R.id.tvSure).onClick {
            dismiss()
            // The result is read from list itself, which backs the wheel's adapter, so the wheel
            // index maps straight to the item.
            onSelected.invoke(list[wvSingle.currentItem])
        }

        findViewById<View>(R.id.tvCancel).onClick {
            dismiss()
            onCancel.invoke()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wheel_selector
    }
}
