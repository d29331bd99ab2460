/*
 * Text button that counts down seconds after sending. It is disabled and dimmed while counting,
 * and it returns to its idle text when the timer finishes or is stopped.
 */
package com.garrovia.chat.login.ui.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.MessageFormat

class CountDownText : AppCompatTextView {

    companion object {
        const val TICK_INTERVAL_MS = 1000L
    }

    private var timer: CountDownTimer? = null
    private var counting: Boolean = false
    private val idleText = "获取验证码"

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    fun startCountDown(duration: Int) {
        // A timer held from an earlier call is restarted as it is, so duration only takes effect
        // when no timer exists yet.
        timer = timer ?: object : CountDownTimer(duration * 1000L, TICK_INTERVAL_MS) {
            override fun onTick(millisUntilFinished: Long) {
                // Adds one so the label rounds up: 59400 ms left shows 60s, not 59s.
                val seconds = (millisUntilFinished / 1000) + 1
                text = MessageFormat.format("{0}s", seconds)
            }

            override fun onFinish() {
                counting = false
                setSendEnabled(true)
            }
        }
        timer?.start()
        // Must run before counting is set, or setSendEnabled would return early and leave the view
        // enabled.
        setSendEnabled(false)
        counting = true
    }

    // Ignored while a countdown is running so the timer text is not overwritten
    fun setSendEnabled(enabled: Boolean) {
        if (counting) return
        isEnabled = enabled
        alpha = if (enabled) 1f else 0.5f
        if (enabled) text = idleText
    }

    fun stopCountDown() {
        counting = false
        // Calls onFinish directly after counting is cleared, since cancel alone would not restore
        // the enabled idle text.
        timer?.onFinish()
        timer?.cancel()
        timer =null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        timer = null
    }
}
