/*
 * RecyclerView with nested scrolling turned off whose onTouchEvent always returns false, so its
 * own touch scrolling never runs; dispatch to its items is left to RecyclerView.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class PhotoRV @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
):RecyclerView(context, attrs){

    init {
        this.isNestedScrollingEnabled = false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
