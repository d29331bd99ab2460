/*
 * A Banner that keeps its parent from taking over its swipes: while a finger is down or moving, it
 * asks the parent not to intercept touches, and it gives interception back to the parent when the
 * gesture ends or is cancelled.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

class CustomBanner<T, BA : BannerAdapter<T, out RecyclerView.ViewHolder>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Banner<T, BA>(context, attrs) {

    //按下、移动时禁止父布局拦截，抬起、取消时恢复
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,MotionEvent.ACTION_MOVE -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)

            }
        }
        // The banner never intercepts here, so events still reach its children; this method only
        // switches the parent's intercept flag.
        return false
    }
}
