/*
 * Shows a looping frame animation, centred in a 44 dp refresh header. The animation is built and
 * started once in init and is never stopped, because every refresh callback is empty. onFinish
 * asks for no closing delay.
 */
package app.ui.refresh

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.viewscope.DensityUtils
import java.text.DecimalFormat
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * 加载中
 */
class LoadingHeader(context: Context) : LinearLayout(context), RefreshHeader {

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun getView(): View = this

    /**
     * Highest frame index, inclusive, so 0..count tries up to 20 images.
     */
    val count = 19
    /**
     * Duration of each frame in milliseconds, the unit addFrame takes.
     */
    val delay = 34
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = DensityUtils.dpToPx(context, 44f)

        setMeasuredDimension(width, height)
    }

    /**
     * Declared above init so that it is already initialized when init runs, since initializers and
     * init blocks run in declaration order.
     */
    val animationDrawable = AnimationDrawable()
    init {
        val imageSize = DensityUtils.dpToPx(context, 28f)
        val format = DecimalFormat("00")

        val list = ArrayList<Drawable>()
        for (i in 0..count) {
            // Resource names use two digits, so index 7 looks up ic_loading_07 in mipmap.
            val resourceId = context.resources.getIdentifier("ic_loading_${format.format(i)}", "mipmap", context.packageName)
            // Each frame that resolves is added once in forward order and also kept in list for
            // the reverse pass.
            ContextCompat.getDrawable(context, resourceId)?.let {
                animationDrawable.addFrame(it, delay)
                list.add(it)
            }
        }
        // play the frames back in reverse order
        for (i in count downTo 0) {
            // The same drawables are reused in reverse, so with all 20 frames one cycle is 40
            // frames of 34 ms, 1360 ms. The last frame is shown twice at the turn.
            animationDrawable.addFrame(list[i], delay)
        }

        // Not one-shot, so the forward-and-back sequence repeats until stopped.
        animationDrawable.isOneShot = false
        gravity = Gravity.CENTER
        val imageView = ImageView(context)
        imageView.setImageDrawable(animationDrawable)
        imageView.layoutParams = ViewGroup.LayoutParams(imageSize, imageSize)
        animationDrawable.start()
        addView(imageView)
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, offset: Int, height: Int) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Zero asks the layout to close the header as soon as the refresh ends.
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

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }
}
