package app.ui.refresh

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.viewscope.DensityUtils
import pull.PullHeader
import pull.PullKernel
import pull.PullLayout
import pullconstant.PullState
import pullconstant.SpinnerStyle

/**
 * Header with no content that only reserves a fixed 44dp strip at full width during
 * pull-to-refresh.
 */
class EmptyHeader(context: Context) : LinearLayout(context), PullHeader {

    override val spinnerStyle: SpinnerStyle
        get() = SpinnerStyle.Translate

    override val view: View
        get() = this

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = DensityUtils.dpToPx(context, 44f)

        // Height ignores heightMeasureSpec; the width is taken from the spec as given.
        setMeasuredDimension(width, height)
    }

    override fun onPullStart(refreshLayout: PullLayout, offset: Int, height: Int) {
    }

    /**
     * Returned value is passed back to the pull layout when the pull finishes; this header returns
     * 500, LoadingHeader and LottieHeader return 0.
     */
    override fun onPullFinish(refreshLayout: PullLayout, success: Boolean): Int {
        return 500
    }

    override fun onPullStateChanged(refreshLayout: PullLayout, oldState: PullState, newState: PullState) {
    }

    override fun onPullReleased(percent: Float, offset: Int, height: Int) {
    }

    override fun onPullInitialized(kernel: PullKernel, offset: Int, height: Int) {
    }

    override fun onPullMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int,
        maxDragHeight: Int) {
    }

    override fun isHorizontalDragSupported(): Boolean {
        return false
    }

    override fun onPullAnimatorStart(refreshLayout: PullLayout, offset: Int, height: Int) {
    }

    /**
     * Returns false, unlike LottieHeader which returns true after handling the flag.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        return false
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }
}
