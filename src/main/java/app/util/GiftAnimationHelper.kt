/*
 * Shows gift overlays inside a container view, either a downloaded image animated in and out or a
 * default layout-based animation, and removes each added view when it finishes. playUrlQueue and
 * playQueue call each other: each round shows the first URL and posts the next round 100 ms later,
 * so queued gifts start staggered and overlap rather than waiting for the previous one to end.
 * applyPressAnimation is separate touch feedback that fades and shrinks a view.
 */
package app.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import app.ui.binding2.AnimationBinding
import app.ui.binding2.ImageItemBinding2
import app.user.UserManager
import com.garrovia.chat.common.extension.doOnAnimationEnd
import glide.GlideUtils
import java.lang.ref.WeakReference
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object GiftAnimationHelper {
  /**
   * Set only when the image branch inflates a view; being weak, it does not keep that view alive
   * after removal.
   */
  var currentView: WeakReference<View>? = null

  /**
   * Precondition: urls must be non-empty, since removeAt(0) throws otherwise. The caller's list is
   * consumed in place; with three URLs the first shows now, the second about 100 ms later and the
   * third about 200 ms later.
   */
  fun playUrlQueue(container: ViewGroup, urls: MutableList<String>) {
    showGift(container, urls.removeAt(0))
    playQueue(container, urls)
  }

  /**
   * isPress true goes to 0.8 alpha and 0.95 scale; false animates back to 1.0, so calls are
   * expected in press/release pairs.
   */
  fun applyPressAnimation(view: View, isPress: Boolean = true) {
    val alphaAnim =
        if (isPress) ObjectAnimator.ofFloat(view, "alpha", 1.0F, 0.8F)
        else ObjectAnimator.ofFloat(view, "alpha", 0.8F, 1.0F)

    val scaleXAnim =
        if (isPress) ObjectAnimator.ofFloat(view, "scaleX", 1.0F, 0.95F)
        else ObjectAnimator.ofFloat(view, "scaleX", 0.95F, 1.0F)

    val scaleYAnim =
        if (isPress) ObjectAnimator.ofFloat(view, "scaleY", 1.0F, 0.95F)
        else ObjectAnimator.ofFloat(view, "scaleY", 0.95F, 1.0F)

    AnimatorSet().apply {
      playTogether(alphaAnim, scaleXAnim, scaleYAnim)
      duration = 250L
      interpolator = DecelerateInterpolator()
      start()
    }
  }

  /**
   * The branch is chosen by UserManager, not by isMale; the parameter only sets whether the image
   * rises (-470 px translationY) or falls (+470 px). playUrlQueue omits it, so queued images rise.
   */
  fun showGift(container: ViewGroup, url: String?, isMale: Boolean = true) {
    if (UserManager.instance.isMale()) {
      val binding = ImageItemBinding2.inflate(LayoutInflater.from(container.context))
      currentView = WeakReference(binding.root)
      // -1 is MATCH_PARENT for width and height.
      container.addView(binding.root, ViewGroup.LayoutParams(-1, -1))

      GlideUtils.loadBitmapIntoTarget(
          binding.image,
          url,
          object : CustomTarget<Bitmap>() {
            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
              binding.image.setImageBitmap(ImageUtils.resizeBitmapToDp(binding.root.context, bitmap))
              // Six evenly spaced keyframes over the 2000 ms set make 400 ms segments: fade in by
              // 400 ms, opaque until 1600 ms, then fade out.
              val alphaAnim =
                  ObjectAnimator.ofFloat(
                      binding.image,
                      "alpha",
                      0.0F,
                      1.0F,
                      1.0F,
                      1.0F,
                      1.0F,
                      0.0F,
                  )
              // Pops from 0.7 to 1.0 at 400 ms, dips to 0.9 at 800 ms and settles at 1.0 from 1200
              // ms; scaleY matches so the image stays in proportion.
              val scaleXAnim =
                  ObjectAnimator.ofFloat(
                      binding.image,
                      "scaleX",
                      0.7F,
                      1.0F,
                      0.9F,
                      1.0F,
                      1.0F,
                      1.0F,
                  )
              val scaleYAnim =
                  ObjectAnimator.ofFloat(
                      binding.image,
                      "scaleY",
                      0.7F,
                      1.0F,
                      0.9F,
                      1.0F,
                      1.0F,
                      1.0F,
                  )
              // Holds still until 1600 ms, then moves only during the final fade-out segment.
              val translationYAnim =
                  ObjectAnimator.ofFloat(
                      binding.image,
                      "translationY",
                      0.0F,
                      0.0F,
                      0.0F,
                      0.0F,
                      0.0F,
                      if (isMale) -470.0F else 470.0F,
                  )

              AnimatorSet().apply {
                playTogether(alphaAnim, scaleXAnim, scaleYAnim, translationYAnim)
                duration = 2000L
                addListener(
                    object : Animator.AnimatorListener {
                      override fun onAnimationStart(animation: Animator) {}

                      override fun onAnimationEnd(animation: Animator) {
                        // Without this removal, each gift would leave its overlay in the
                        // container.
                        container.removeView(binding.root)
                      }

                      override fun onAnimationRepeat(animation: Animator) {}

                      override fun onAnimationCancel(animation: Animator) {}
                    }
                )
                start()
              }
            }

            // Removes the still-empty overlay at once, so a failed URL leaves nothing behind.
            override fun onLoadFailed(errorDrawable: Drawable?) {
              container.removeView(binding.root)
            }

            // A cleared load leaves the inflated view in the container, since removal happens
            // only on load failure or when the animation ends.
            override fun onLoadCleared(placeholder: Drawable?) {}
          },
      )
    } else {
      // The url is ignored on this path.
      showDefaultGift(container)
    }
  }

  fun playQueue(container: ViewGroup, urls: MutableList<String>) {
    // An empty list ends the chain, which also keeps playUrlQueue from being called with nothing
    // to remove.
    if (urls.size > 0) {
      // The same list object is captured, so changes the caller makes before the post runs affect
      // what plays next.
      container.postDelayed({ playUrlQueue(container, urls) }, 100L)
    }
  }

  fun showDefaultGift(container: ViewGroup) {
    val binding = AnimationBinding.inflate(LayoutInflater.from(container.context))
    container.addView(binding.root, ViewGroup.LayoutParams(-1, -1))
    // The layout is removed once the Lottie animation ends.
    binding.animation.doOnAnimationEnd({ container.removeView(binding.root) })
  }
}
