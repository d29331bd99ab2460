package com.garrovia.chat.common.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView

/*
 * One-shot end callbacks for Lottie animations. Each listener removes itself once it has run, so
 * a view that is played again and again does not collect listeners (and does not run old
 * callbacks again).
 */

/**
 * Runs [onEnd] once, the next time this view's animation ends. A cancelled animation counts as
 * ended too; [onCancel], when given, runs just before [onEnd] in that case.
 */
fun LottieAnimationView.doOnAnimationEnd(onEnd: () -> Unit, onCancel: (() -> Unit)? = null) {
    addAnimatorListener(object : AnimatorListenerAdapter() {
        private var done = false

        override fun onAnimationCancel(animation: Animator) {
            onCancel?.invoke()
        }

        override fun onAnimationEnd(animation: Animator) {
            if (done) return
            done = true
            removeAnimatorListener(this)
            onEnd()
        }
    })
}

/** Runs [action] once, the next time this view's animation ends (or is cancelled). */
fun LottieAnimationView.onAnimEnd(action: () -> Unit) {
    doOnAnimationEnd(action)
}
