/*
 * Lets a single scrollable child inside a ViewPager2 keep the gestures it can scroll and hands the
 * rest to the pager. Every intercept check runs handleTouch. On ACTION_DOWN it forbids ancestors
 * to intercept, and once a move passes the touch slop it keeps or releases the gesture based on
 * the drag's main direction and whether the child can scroll that way. The host itself never
 * intercepts.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var touchSlop = 0
    private var touchStartX = 0f
    private var touchStartY = 0f

    init {
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
    }

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the parents to the nearest ViewPager2. The result is null when there is
            // none, and handleTouch then returns at once.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The direction is the opposite sign of delta: a finger delta of +12 checks scrolling
        // toward -1, and a delta of 0 checks direction 0.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    fun handleTouch(ev : MotionEvent) {
        val parentViewPager = parentViewPager ?: return
        val orientation = parentViewPager.orientation
        // When the child cannot scroll either way along the pager's axis, touches are left to the
        // default handling.
        val canChildScroll = canChildScroll(orientation, -1F) || canChildScroll(orientation, 1F)
        if (!canChildScroll) return
        when(ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = ev.x
                touchStartY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - touchStartX
                val dy = ev.y - touchStartY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // Movement along the pager's axis counts half. Example with a horizontal pager, dx
                // 40 and dy 30: the scaled values are 20 and 30, so the drag counts as vertical
                // and interception is allowed again.
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // A drag along the pager's axis stays with the child only while the child
                        // can scroll in that direction; otherwise the pager may take it.
                        if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    // 不拦截 touch 事件，从 RecyclerView controller 智能决策是否拦截
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouch(e)
        return super.onInterceptTouchEvent(e)
    }
}
