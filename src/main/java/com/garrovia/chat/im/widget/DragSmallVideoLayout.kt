/*
 * Lets one child, found by the drag_view id, be dragged within margins, snaps it to the left or
 * right edge on release, and reports short, nearly still touches as taps. Touch events go to a
 * ViewDragHelper. Its callback clamps positions, records the start position and time on capture,
 * and on release picks a side and starts a settle animation. computeScroll drives that animation
 * and records the child's position. Once a drag has started, onLayout reapplies that position so a
 * relayout does not move the child back. onFinishInflate must find the child first, because only
 * dragView can be captured.
 */
package com.garrovia.chat.im.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.widget.ViewDragHelper
import app.util.ScreenUtil
import res.AppResources
import java.util.Objects
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class DragSmallVideoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Euclidean distance between two points; for example, (0,0) and (3,4) give 5.
         */
        fun distance(a: PointF, b: PointF): Float {
            return sqrt((a.y - b.y).toDouble().pow(2.0) + (a.x - b.x).toDouble().pow(2.0)).toFloat()
        }
    }

    interface TapListener {
        fun onTap()
    }

    private var callback: TapListener? = null
    private var horizontalMargin = 0
    private var topMargin = 0
    private var bottomMargin = 0
    private var mViewDragHelper: ViewDragHelper
    private var dragView: View? = null

    /**
     * Last known position of dragView. It is written by computeScroll and onViewPositionChanged
     * and read by onLayout.
     */
    private var savedLeft = 0
    private var savedTop = 0

    /**
     * Set to true on the first capture; the shown code never sets it back to false.
     */
    private var isDragging = false

    override fun computeScroll() {
        super.computeScroll()
        // continueSettling returns true while the settle animation is still running, and
        // invalidate requests the next frame, which calls computeScroll again.
        if (mViewDragHelper.continueSettling(true)) {
            invalidate()
        }
        savedLeft = dragView?.left ?: 0
        savedTop = dragView?.top ?: 0
    }

    init {
        horizontalMargin = ScreenUtil.dpToPx(16f)
        topMargin = ScreenUtil.dpToPx(104f)
        bottomMargin = ScreenUtil.dpToPx(49f)
        // A sensitivity below 1 makes the helper's touch slop larger, so a touch must move further
        // before it counts as a drag.
        mViewDragHelper = ViewDragHelper.create(this, 0.3f, object : ViewDragHelper.Callback() {

            /** 初始位置**/
            private var startLeft = 0
            private var startTop = 0
            private var startTime = 0L

            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return child == dragView
            }

            // A positive range lets the helper capture the child even when the child itself
            // handles clicks; for example, a width of 1080 with no padding and a 300 px child
            // gives 780.
            override fun getViewHorizontalDragRange(child: View): Int {
                return measuredWidth - paddingStart - paddingEnd - child.width
            }

            override fun getViewVerticalDragRange(child: View): Int {
                return measuredHeight - paddingTop - paddingBottom - child.height
            }

            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                val paddingStart = paddingStart
                // A positive start padding replaces the 16dp margin, while the end edge subtracts
                // both the padding and the margin.
                val actualStart = if (paddingStart > 0) paddingStart else horizontalMargin
                val actualEnd = measuredWidth - paddingEnd - child.width - horizontalMargin
                return when {
                    left < actualStart -> actualStart
                    left > actualEnd -> actualEnd
                    else -> left
                }
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                val paddingTop = paddingTop
                // A positive top padding replaces the 104dp margin, while the bottom edge
                // subtracts both the bottom padding and the 49dp margin.
                val actualTop = if (paddingTop > 0) paddingTop else topMargin
                val actualBottom = measuredHeight - paddingBottom - child.height - bottomMargin
                return when {
                    top < actualTop -> actualTop
                    top > actualBottom -> actualBottom
                    else -> top
                }
            }

            override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
                super.onViewCaptured(capturedChild, activePointerId)

                isDragging = true

                // The start position and time feed the tap test and the direction choice in
                // onViewReleased.
                startLeft = capturedChild.left
                startTop = capturedChild.top
                startTime = System.currentTimeMillis()
            }

            override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
                super.onViewPositionChanged(changedView, left, top, dx, dy)

                savedLeft = left;
                savedTop = top;
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                super.onViewReleased(releasedChild, xvel, yvel)
                val parentWidth = measuredWidth
                val parentHalfWidth = parentWidth / 2
                val left = releasedChild.left
                val top = releasedChild.top

                // Only x changes when settling; the released top is kept.
                val moveToLeft = Runnable { settleViewAt(horizontalMargin, top) }
                val moveToRight = Runnable { settleViewAt(measuredWidth - releasedChild.width - horizontalMargin, top) }
                val moveToNearSide = Runnable {
                    if (left < parentHalfWidth) {
                        moveToLeft.run()
                    } else {
                        moveToRight.run()
                    }
                }

                // For example, a width of 1080 gives 360 px.
                val maxMovedDistance = parentWidth / 3

                val dx = left - startLeft
                val dy = top - startTop

                // A short, almost motionless touch counts as a tap
                if (System.currentTimeMillis() - startTime < 300
                    && distance(PointF(startLeft.toFloat(), startTop.toFloat()), PointF(left.toFloat(), top.toFloat())) < mViewDragHelper.touchSlop
                ) {
                    callback?.onTap()
                    moveToNearSide.run()
                    return
                }

                // A mostly horizontal move shorter than a third of the width and faster than
                // minVelocity goes the way dx points, not the way xvel points. Otherwise the child
                // goes to the side nearer its left edge: with a width of 1080, left 600 goes
                // right.
                if (abs(dx) > abs(dy)) {
                    if (abs(dx) < maxMovedDistance) {
                        if (abs(xvel) > abs(mViewDragHelper.minVelocity)) {
                            if (dx > 0) {
                                moveToRight.run()
                            } else {
                                moveToLeft.run()
                            }
                        } else {
                            moveToNearSide.run()
                        }
                    } else {
                        moveToNearSide.run()
                    }
                } else {
                    moveToNearSide.run()
                }
                // invalidate starts the computeScroll loop that animates the settle.
                invalidate()
            }
        })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Throws NullPointerException with the given message if the layout has no such child.
        dragView = Objects.requireNonNull(findViewById<View>(AppResources.IdRes.drag_view), "必须要有一个可拽托按钮")
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (!isDragging) {
            super.onLayout(changed, left, top, right, bottom)
        } else {
            super.onLayout(changed, left, top, right, bottom)
            // Shifts the child from where super placed it back to the saved position; for example,
            // saved 700 and laid out at 16 gives an offset of 684.
            dragView?.offsetLeftAndRight(savedLeft - (dragView?.left ?: 0))
            dragView?.offsetTopAndBottom(savedTop - (dragView?.top ?: 0))
        }
    }

    private fun settleViewAt(x: Int, y: Int) {
        // settleCapturedViewAt needs a captured view, and here it is only called from the release
        // callback.
        mViewDragHelper.settleCapturedViewAt(x, y)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return mViewDragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        mViewDragHelper.processTouchEvent(event)
        // Returning true keeps the later events of the gesture coming to this view.
        return true
    }

    /**
     * Passing null removes the listener.
     */
    fun setCallback(callback: TapListener?) {
        this.callback = callback
    }
}
