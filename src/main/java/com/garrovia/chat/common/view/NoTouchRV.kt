/*
 * RecyclerView whose dispatchTouchEvent always returns false without dispatching, so neither it
 * nor its items handle touches.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

open class NoTouchRV @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean = false
}
