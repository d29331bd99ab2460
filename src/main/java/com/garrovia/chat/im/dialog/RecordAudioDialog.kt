/*
 * Shows a full-screen popup that records audio while a finger is held down, with a 60-second
 * limit. Recording, the animation and the countdown all start in onCreate, and the host forwards
 * its touch events through dispatchTouch. Finger moves switch the hint between in-range and
 * out-of-range, and release or cancel stops everything and closes the popup. Both the recorder
 * callback and the timer's end go through finishRecording, which reports completion at most once
 * and only while the finger is in range.
 */
package com.garrovia.chat.im.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import audio.AudioPlayer
import com.airbnb.lottie.LottieAnimationView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.FullScreenDialog
import com.lxj.xpopup.enums.PopupType
import com.lxj.xpopup.impl.FullScreenPopupView
import com.garrovia.chat.common.util.AppToast
import res.AppResources

@Suppress("ViewConstructor")
class RecordAudioDialog(
    context: Context,
    val onRecordCompleted: () -> Unit
) : FullScreenPopupView(context) {

    var ivLottie: LottieAnimationView? = null
    var ivLottieBg: ImageView? = null
    var tvRecordCountDown: TextView? = null
    var tvRecordHint: TextView? = null
    var ivRecordSlideRange: Button? = null
    var ivCloseRecord: ImageView? = null
    /**
     * Created in startCountDown and cancelled both on dismiss and on finger release, so no tick or
     * finish runs after the popup closes.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Written only by setRangeOfView; while true, finishRecording does nothing, so dragging out of
     * range discards the recording.
     */
    private var isOutOfRange = false
    /**
     * Set before the too-short check, so even a rejected recording blocks any later completion
     * from the other trigger.
     */
    private var isCompletionFired = false

    init {
        // Builds the backing FullScreenDialog only when the base class has not already supplied
        // one, then sets the window type on it.
        if (dialog == null) {
            dialog = FullScreenDialog(context).setContent(this)
            dialog.window?.setType(1000)
        }
    }

    override fun getImplLayoutId(): Int {
        return AppResources.LayoutIds.dialog_record_audio
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        tvRecordCountDown = findViewById(AppResources.IdRes.tv_record_count_down)
        ivLottie = findViewById(AppResources.IdRes.iv_lottie)
        ivLottieBg = findViewById(AppResources.IdRes.iv_lottie_bg)
        ivCloseRecord = findViewById(AppResources.IdRes.iv_close_record)
        tvRecordHint = findViewById(AppResources.IdRes.tv_record_hint)
        ivRecordSlideRange = findViewById(AppResources.IdRes.iv_record_slide_range)
        startCountDown()
        ivLottie?.visibility = View.VISIBLE
        ivLottie?.playAnimation()
        // Recording starts with the dialog; when the recorder reports back, recording is finished
        // the same way as on timeout.
        AudioPlayer.instance.startRecord(object : AudioPlayer.PlayCallback {
            override fun onComplete(isPlayerError: Boolean?) {
                finishRecording()
            }
        })
        // Starts in the in-range state, showing the in-range hint and background with the close
        // icon hidden.
        setRangeOfView(true)
    }

    override fun onDismiss() {
        countDownTimer?.cancel()
        super.onDismiss()
    }

    /**
     * Skips showing while the Activity is finishing, so no window is added to an Activity that is
     * closing.
     */
    override fun show(): BasePopupView {
        if (context == null) return this
        if (context is Activity && (context as Activity).isFinishing) return this
        return super.show()
    }

    /**
     * The same finishing check skips removing the window from an Activity that is closing.
     */
    override fun dismiss() {
        if (context == null) return
        if (context is Activity && (context as Activity).isFinishing) return
        super.dismiss()
    }

    /**
     * 根据手指是否在范围内更新录音提示
     */
    private fun setRangeOfView(inView: Boolean) {
        if (!inView) {
            isOutOfRange = true
            tvRecordHint?.text = context.getString(AppResources.StringRes.record_hint_out_of_range)
            ivCloseRecord?.visibility = View.VISIBLE
            ivLottieBg?.setBackgroundResource(AppResources.DrawableIconRes.bg_record_out_of_range)
        } else {
            isOutOfRange = false
            tvRecordHint?.text = context.getString(AppResources.StringRes.record_hint_in_range)
            ivCloseRecord?.visibility = View.GONE
            ivLottieBg?.setBackgroundResource(AppResources.DrawableIconRes.bg_record_in_range)
        }
    }

    /**
     * 判断手指是否在范围内
     */
    @SuppressLint("Range")
    fun isTouchInView(view: View?, ev: MotionEvent): Boolean {
        // With a null view the rect stays empty, and an empty Rect contains no point, so the touch
        // counts as out of range.
        val mLocation = Rect()
        view?.let { // 获取当前View的RECT
            val pos = IntArray(2)
            it.getLocationOnScreen(pos)
            mLocation.set(pos[0], pos[1], pos[0] + it.width, pos[1] + it.height)
        }
        // Raw screen coordinates are tested against the view's rect on screen.
        val x = ev.rawX.toInt()
        val y = ev.rawY.toInt()
        return mLocation.contains(x, y)
    }

    fun startCountDown() {
        // Runs for 60000 ms and ticks every 1000 ms, then calls finishRecording just as the
        // recorder callback does.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 9500 ms left gives 9 and shows the countdown,
                // while 800 ms gives 0 and shows nothing.
                val second = millisUntilFinished / 1000
                // In the last ten seconds the animation is replaced by the numeric countdown, and
                // it is not restored afterwards.
                if (second in 1..10) {
                    ivLottie?.visibility = View.GONE
                    ivLottie?.cancelAnimation()
                    tvRecordCountDown?.visibility = View.VISIBLE
                    tvRecordCountDown?.text =
                        context.getString(AppResources.StringRes.record_count_down, second.toString())
                }
            }

            override fun onFinish() {
                finishRecording()
            }
        }.start()
    }

    /**
     * 外部分发触摸事件
     */
    fun dispatchTouch(ev: MotionEvent) {
        // Posting to the slide button defers the handling until the button's looper next runs its
        // message queue.
        ivRecordSlideRange?.post {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    setRangeOfView(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val isTouch = isTouchInView(ivRecordSlideRange, ev)
                    setRangeOfView(isTouch)
                }

                // Release stops the animation, the timer and the recorder and closes the popup,
                // but onRecordCompleted is never called from here.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    ivLottie?.cancelAnimation()
                    countDownTimer?.cancel()
                    AudioPlayer.instance.stop()
                    dismiss()
                }
            }
        }
    }

    internal fun finishRecording() {
        if (!isOutOfRange && !isCompletionFired) {
            isCompletionFired = true
            // A recorder queue of one item or fewer is treated as too short: a toast is shown, and
            // the popup stays open without calling onRecordCompleted.
            if (AudioPlayer.instance.queueSize<=1) {
                AppToast.show(context.getString(AppResources.StringRes.record_too_short))
                return
            }
            onRecordCompleted()
            dismiss()
        }
    }

    companion object {

        /**
         * Shows the popup as a centered XPopup and returns it, so the caller can forward touches
         * to it through dispatchTouch.
         */
        fun createAndShow(context: Context, onRecordCompleted: () -> Unit): RecordAudioDialog {
            val dialog = RecordAudioDialog(context, onRecordCompleted)
            XPopup.Builder(context)
                .popupType(PopupType.Center)
                .asCustom(dialog)
                .show()
            return dialog
        }
    }
}
