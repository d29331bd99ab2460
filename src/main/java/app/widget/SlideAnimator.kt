/*
 * Animates an XPopup popup as a bottom sheet. prepare records the view's resting translation, then
 * pushes the view below its parent's bottom edge. show slides it back to that resting position,
 * and hide slides it down again. Each frame reports the animator's value to heightListener,
 * flagged true while expanding and false while collapsing. The view's parent must be a measured
 * View.
 */
package app.widget

import android.animation.ValueAnimator
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.lxj.xpopup.animator.PopupAnimator

class SlideAnimator(
    internal val heightListener : ((Boolean, Float) ->Unit)? = null
) : PopupAnimator(){
    var startTranslationX = 0f
    var startTranslationY = 0f
    var endTranslationX = 0f
    var endTranslationY = 0f
    var expanded = false

    companion object{
        private fun notifyExpandProgress(slideAnimator: SlideAnimator, valueAnimator: ValueAnimator){
            // Expand progress is sent negated and collapse progress as is; both read animatedValue
            // through its string form as a Float.
            slideAnimator.heightListener?.invoke(true, -valueAnimator.animatedValue.toString().toFloat())
        }
        private fun notifyCollapseProgress(
            slideAnimator: SlideAnimator,
            valueAnimator: ValueAnimator
        ) {
            slideAnimator.heightListener?.invoke(false, valueAnimator.animatedValue.toString().toFloat())
        }
    }
    override fun hide() {
        if (animating) return
        // This offset puts the view's top at the parent's bottom edge, so a parent height of 2000
        // and a view top of 1500 give 500.
        endTranslationY =
            ((view.parent as View).measuredHeight - view.top).toFloat()
        // Only hide is tracked and honours animating; show starts untracked even when locked.
        observerAnimator(
            view.animate()
                .translationY(endTranslationY)
                .setInterpolator(FastOutSlowInInterpolator())
                .setUpdateListener{
                    notifyCollapseProgress(this,it)
                }
                .setDuration(240)
                .withLayer()
        ).start()
    }



    override fun show() {
        view.animate()
            .translationY(startTranslationY)
            .setInterpolator(FastOutSlowInInterpolator())
            .setDuration(300)
            .setUpdateListener{
                notifyExpandProgress(this,it)
            }
            .withLayer()
            .start()
    }

    override fun prepare() {
        // Once expanded is true, prepare keeps the earlier start and end values and does not move
        // the view.
        if (!expanded) {
            startTranslationX = view.translationX
            startTranslationY = view.translationY
            moveToBottom()
            endTranslationX = view.translationX
            endTranslationY = view.translationY
        }
    }

    private fun moveToBottom() {
        view.apply {
            translationY =
                ((view.parent as View).measuredHeight -  view.top).toFloat()
        }
    }
}
