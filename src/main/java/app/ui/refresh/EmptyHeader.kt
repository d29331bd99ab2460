/*
 * Implements a refresh footer that draws nothing but takes up a fixed 44 dp strip as wide as the
 * parent's measure spec. It moves with the content, declines horizontal drag and auto-open, and
 * asks the layout to wait 500 ms after a finish. Every other lifecycle callback is empty, so the
 * view keeps no state and needs no particular call order.
 */
package app.ui.refresh

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.viewscope.DensityUtils
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class EmptyHeader(context: Context) : LinearLayout(context), RefreshFooter {

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun getView(): View = this

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is ignored and replaced by 44 dp converted to pixels. The width is taken
        // from the spec size whatever its mode.
        val height = DensityUtils.dpToPx(context, 44f)

        setMeasuredDimension(width, height)
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, offset: Int, height: Int) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Milliseconds the refresh layout is asked to wait before closing this footer.
        return 500
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, offset: Int, height: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int,
        maxDragHeight: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onReleased(refreshLayout: RefreshLayout, offset: Int, height: Int) {
    }

    /**
     * Returning false reports the no-more-data state as not handled here.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        return false
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }
}
