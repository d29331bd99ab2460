/*
 * Shows a looping Lottie animation in a fixed-height row that the refresh layout uses as its
 * load-more footer. Playback starts at construction, and the layout callbacks only toggle its
 * visibility: onStartAnimator shows it and onFinish hides it. setNoMoreData takes the animation
 * view out of the row and puts it back.
 */
package app.ui.refresh

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.viewscope.DensityUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class LottieHeader(context: Context) : LinearLayout(context), RefreshFooter {

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun getView(): View = this

    val lottie: LottieAnimationView

    init {
        gravity = Gravity.CENTER
        lottie = LottieAnimationView(context)
        lottie.setAnimation("lottie/load_more.json")
        lottie.repeatCount = LottieDrawable.INFINITE
        // Playback is started once here; the other methods change only visibility or attachment
        // and never stop or restart it.
        lottie.playAnimation()
        // Hidden until onStartAnimator so nothing shows while the header is idle.
        lottie.visibility = View.GONE

        // The 28dp square child is centred by the gravity set above.
        addView(lottie, ViewGroup.LayoutParams(DensityUtils.dpToPx(context, 28f), DensityUtils.dpToPx(context, 28f)))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call still measures the child before the row's own size is overridden.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // Height is always 50dp whatever the parent asks; width follows the spec, so a 1080px spec
        // gives a 1080px by 50dp row.
        val height = DensityUtils.dpToPx(context, 50f)

        setMeasuredDimension(width, height)
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, offset: Int, height: Int) {
        lottie.visibility = View.VISIBLE
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        lottie.visibility = View.GONE

        // Zero means the layout may close the footer without waiting for any finishing animation.
        return 0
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

    override fun setNoMoreData(noMoreData: Boolean) : Boolean {
        if (noMoreData) {
            // Removing the child hides it until the no-more-data flag is cleared, when it is re-added
            // below.
            removeAllViews()
        } else if (lottie.parent == null) {
            // The parent check avoids adding the same child twice, and the re-added view keeps its
            // earlier 28dp layout params.
            addView(lottie)
        }

        return true
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

}
