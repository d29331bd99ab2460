/*
 * Restyles a tab row from ImageTextRowBinding when ScaleTextHelper reports a state change. The
 * selected tab shows its icon with bold text in selectedSize and selectedColor, and other tabs
 * return to normalSize and normalColor. The scroll callbacks are empty, so nothing changes while a
 * drag is in progress.
 */
package com.garrovia.chat.common.extension

import android.graphics.Typeface
import android.view.View
import app.ui.binding2.ImageTextRowBinding
import titleview.ScaleTextHelper.OnStateChangeListener

class TitleStateListener(
    private val viewBinding: ImageTextRowBinding, private val selectedSize: Float, private val selectedColor: Int,
    private val normalSize: Float, private val normalColor: Int
) : OnStateChangeListener {

    // 选中状态时字体颜色和大小和底部背景背景色
    override fun onSelected(leftIndex: Int, rightIndex: Int) {
        viewBinding.iconImage.visibility = View.VISIBLE
        viewBinding.label.textSize = selectedSize
        viewBinding.label.typeface = Typeface.DEFAULT_BOLD
        viewBinding.label.applyTextColor(selectedColor)
    }

    // 正常文本状态下的字体颜色和大小
    override fun onNormal(leftIndex: Int, rightIndex: Int) {
        // INVISIBLE keeps the icon's space, so the row does not shift when the selection changes.
        viewBinding.iconImage.visibility = View.INVISIBLE
        viewBinding.label.textSize = normalSize
        viewBinding.label.typeface = Typeface.DEFAULT
        viewBinding.label.applyTextColor(normalColor)
    }

    override fun onScroll(
        currentIndex: Int, targetIndex: Int, positionOffset: Float, positionOffsetPixels: Boolean
    ) {
    }

    override fun onScrollEnd(
        currentIndex: Int, targetIndex: Int, positionOffset: Float, positionOffsetPixels: Boolean
    ) {

    }
}
