package com.garrovia.chat.common.widget.edittext

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * An input with an icon at its end. In clear mode (0) a tap on the icon clears the text; in the
 * other mode (1) it runs the action set with [setOnNoClearViewClick] instead.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var mode = 0
    private var onNoClearViewClick: (() -> Unit)? = null

    fun setEndIcon(resId: Int, mode: Int) {
        this.mode = mode
        val icon = ContextCompat.getDrawable(context, resId)?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelative(d[0], d[1], icon, d[3])
    }

    fun setOnNoClearViewClick(action: () -> Unit) {
        onNoClearViewClick = action
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - icon.bounds.width()
        ) {
            if (mode == 0) setText("") else onNoClearViewClick?.invoke()
            return true
        }
        return super.onTouchEvent(event)
    }
}
