/*
 * Turns an upward swipe on this layout into a dismiss signal. After a press, a drag that moves up
 * by more than 50 pixels, and by more than it moves left, posts true once to the DISMISS_NEW_MSG
 * bus channel. A release with no such swipe and no cancel is treated as a click.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * <pre>
 *     desc   : 手势监听
 * </pre>
 */


class DragMessageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context,attrs) {

    var downX = 0f
    var downY = 0f
    var isCancel = false

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                isCancel = false
                // Consuming the down event is what makes the later move and up events come to this
                // layout.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val moveY = event.y
                val moveX = event.x
                // Example: a press at (100,200) and a move to (90,140) give an upward distance of
                // 60, which is more than the leftward 10 and more than 50, so the signal is
                // posted.
                if ((downY - moveY) > (downX - moveX) && (downY - moveY) > 50f && !isCancel) {
                    LiveEventBus.get<Boolean>("DISMISS_NEW_MSG").post(true)
                    isCancel = true
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
               if (!isCancel){
                   performClick()
               }
            }
            MotionEvent.ACTION_CANCEL -> {
                isCancel = true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
