/*
 * Shows a bottom popup with two linked wheels for picking a range from one list: the left wheel
 * offers an unlimited entry followed by all but the last ten items, and the right wheel offers the
 * items from the eleventh on. Choosing unlimited on the left reduces the right wheel to just the
 * unlimited entry; any other left choice restores the right list. On each selection the two
 * listeners keep the right index at least the left index minus one, so the right value stays ten
 * or more places after the left one in the list. Confirming passes both shown strings to
 * onSelected and cancelling calls onCancel, each after dismissing.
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

/**
 * The list needs at least ten items because both wheel lists are cut ten items from an end; with
 * fewer, rightAdapter's subList throws while the dialog is constructed.
 */
class FilterDoubleSelectorDialog(
    context: Context,
    val title: String? = null,
    val sure: String? = null,
    val defaultLeft: String?,
    val defaultRight: String?,
    val unlimited: String,
    val list: List<String>,
    val onSelected: (String, String) -> Unit,
    val onCancel: () -> Unit = {}
) : BottomPopupView(context) {
    lateinit var wvLeft: WheelView
    lateinit var wvRight: WheelView

    // Single-entry list for the right wheel when the left wheel starts on unlimited.
    val emptyAdapter = StringWheelAdapter(listOf(unlimited))

    // 右侧从第11项开始
    val rightAdapter = StringWheelAdapter(list.subList(10, list.size))

    companion object {
        fun show(
            context: Context, title: String? = null, sure: String? = null, defaultLeft: String?,
            defaultRight: String?,
            unlimited: String,
            list: List<String>, onSelected: (String, String) -> Unit, onCancel: () -> Unit = {}
        ) {
            XPopup.Builder(context)
                .asCustom(FilterDoubleSelectorDialog(context, title, sure, defaultLeft, defaultRight, unlimited, list, onSelected, onCancel))
                .show()
        }
    }


    // Read-only wheel adapter over a fixed list; indexOf gives -1 for a null or absent string.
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
        wvLeft = findViewById<WheelView>(R.id.wvLeft)
        wvLeft.visibility = View.VISIBLE
        // 左侧：不限 + 去掉最后10项
        wvLeft.adapter = StringWheelAdapter(listOf(unlimited) + list.subList(0, list.size - 10))
        // The left index is the list index plus one because of the leading unlimited entry; a null
        // or absent defaultLeft gives -1 + 1 = 0, which selects unlimited.
        wvLeft.currentItem = list.indexOf(defaultLeft) + 1

        // 设置是否循环滚动
        wvLeft.setCyclic(false) // 是否循环滚动

        // 设置分割线的颜色
        wvLeft.setDividerColor(Color.parseColor("#ff5252"))
        wvLeft.setDividerWidth(ScreenUtil.dpToPx(2f, context))
        wvLeft.setDividerType(WheelView.DividerType.WRAP)
        wvLeft.setLineSpacingMultiplier(3f)
        wvLeft.setItemsVisibleCount(5)

        // 联动
        wvLeft.setOnItemSelectedListener { index ->
            if (index == 0) {
                // Unlimited on the left leaves only unlimited on the right.
                wvRight.adapter = StringWheelAdapter(listOf(unlimited))
            } else {
                if (wvRight.adapter != rightAdapter) {
                    wvRight.adapter = rightAdapter
                }
                // Example: left index 4 shows list[3]; if the right wheel sits at 1 (list[11]), it
                // moves to 3, showing list[13], ten places after list[3].
                if (index > wvRight.currentItem + 1) {
                    wvRight.currentItem = index - 1
                }
            }
        }

        wvRight = findViewById<WheelView>(R.id.wvRight)
        wvRight.visibility = View.VISIBLE
        // The right wheel's list depends on the starting left choice, so it is set after
        // wvLeft.currentItem; with unlimited on the left, defaultRight only matches if it equals
        // unlimited.
        wvRight.adapter = if (wvLeft.currentItem == 0) emptyAdapter else rightAdapter
        wvRight.currentItem = wvRight.adapter.indexOf(defaultRight)
        // 设置是否循环滚动
        wvRight.setCyclic(false) // 是否循环滚动

        // 设置分割线的颜色
        wvRight.setDividerColor(Color.parseColor("#ff5252"))
        wvRight.setDividerWidth(ScreenUtil.dpToPx(2f, context))
        wvRight.setDividerType(WheelView.DividerType.WRAP)
        wvRight.setLineSpacingMultiplier(3f)
        wvRight.setItemsVisibleCount(5)

        // 联动
        wvRight.setOnItemSelectedListener { index ->
            if (index < wvLeft.currentItem - 1) {
                // Mirror of the left listener: right index 2 (list[12]) pulls a left wheel that is
                // past index 3 back to 3 (list[2]).
                wvLeft.currentItem = index + 1
            }
        }

        findViewById<View>(R.id.tvSure).onClick {
            dismiss()
            // Both values are read through the wheels' current adapters, so the right one is
            // unlimited whenever the left one is.
            val left = wvLeft.adapter.getItem(wvLeft.currentItem) as String
            val right = wvRight.adapter.getItem(wvRight.currentItem) as String
            onSelected(left, right)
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
