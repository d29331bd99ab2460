package app.ui.refresh

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.viewscope.DensityUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import pull.PullHeader
import pull.PullKernel
import pull.PullLayout
import pullconstant.PullState
import pullconstant.SpinnerStyle

/**
 * Pull header showing a looping Lottie animation only while a pull is in progress.
 */
class LottieHeader(context: Context) : LinearLayout(context), PullHeader {

    override val spinnerStyle: SpinnerStyle
        get() = SpinnerStyle.Translate

    override val view: View
        get() = this

    val lottie: LottieAnimationView

    init {
        gravity = Gravity.CENTER
        lottie = LottieAnimationView(context)
        lottie.setAnimation("lottie/load_more.json")
        // Loops without end; visibility, not playback, controls whether it is seen.
        lottie.repeatCount = LottieDrawable.INFINITE
        lottie.F()
        // Hidden until onPullStart so nothing shows while the header is idle.
        lottie.visibility = View.GONE

        addView(lottie, ViewGroup.LayoutParams(DensityUtils.dpToPx(context, 28f), DensityUtils.dpToPx(context, 28f)))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // 50dp here, taller than the 44dp of the other headers.
        val height = DensityUtils.dpToPx(context, 50f)

        setMeasuredDimension(width, height)
    }

    override fun onPullStart(refreshLayout: PullLayout, offset: Int, height: Int) {
        lottie.visibility = View.VISIBLE
    }

    override fun onPullFinish(refreshLayout: PullLayout, success: Boolean): Int {
        lottie.visibility = View.GONE

        return 0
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

    override fun setNoMoreData(noMoreData: Boolean) : Boolean {
        if (noMoreData) {
            // Removing the child is permanent: later onPullStart calls change visibility of a view
            // no longer attached, and nothing here re-adds it.
            removeAllViews()
        }

        // Returns true whether or not noMoreData is set, unlike EmptyHeader which returns false.
        return true
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

}
