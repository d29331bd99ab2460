/*
 * A circular record-and-play button. Each click is dispatched on the integer state (1 idle, 2
 * recording, 3 recorded, 4 playing, 5 played) to request microphone permission, stop recording,
 * stop playback or play the saved file. Recording starts a 60-second CountDownTimer that reports
 * elapsed time through onRecording. It also starts an ObjectAnimator that drives progress from 0
 * to 1 over the same span, so onDraw sweeps a stroked arc clockwise from the top. A click, the
 * timer finishing, the recorder's callback and stopActive all end recording through stopRecording.
 * The shared AudioPlayer instance does the capture and playback, and its callbacks move the view
 * between states.
 */
package com.garrovia.chat.mine.ui.edit.detail.view

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import audio.AudioPlayer
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.util.AppToast
import app.viewscope.DensityUtils
import app.viewscope.ViewClickUtils
import app.viewscope.requestPermissionsOnce
import app.util.PermissionChecker
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import app.config.AppResources

class RecordButton(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * Holds one of the five codes handled by the click listener; the methods below set it as
     * recording and playback begin and end.
     */
    var state = 1
    /**
     * Receives elapsed milliseconds once per timer tick, then 60000 when the timer finishes.
     */
    var onRecording: (Long) -> Unit = {}
    var onRecordStart: () -> Unit = {}
    var onRecordStop: () -> Unit = {}
    var onPlaying: () -> Unit = {}
    var onPlayStop: () -> Unit = {}

    val MAX_TIME = 60
    /**
     * 60 × 1000 = 60000 ms; the timer and the animator both use it, so the arc closes as the timer
     * finishes.
     */
    val timeCount: Long = MAX_TIME * 1000L

    val paint = Paint()

    var countDownTimer: CountDownTimer? = null
    /**
     * ObjectAnimator writes this through the generated setProgress, and each write schedules a
     * redraw.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            postInvalidate()
        }

    var animator: ObjectAnimator? = null

    var rectF: RectF? = null

    var audioPath: String? = null
    val audioPlayer = AudioPlayer.getInstance()

    init {
        paint.isAntiAlias = true
        paint.color = DensityUtils.getColor(context, AppResources.color.record_progress)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = DensityUtils.dpToPx(context, 4f).toFloat()

        // For states 2 and 4 the audio player is stopped before the view's own state and image are
        // updated.
        ViewClickUtils.click(
            this
        ) { v ->
            when (state) {
                1 -> { // 未录制
                    requestRecordPermission()
                }

                2 -> { // 录制中
                    audioPlayer.stopRecording()
                    stopRecording()
                }

                4 -> { // 播放中
                    audioPlayer.stop()
                    stopPlay()
                }
                3,5-> { // 录制完成,播放完成
                    audioPlayer.play(audioPath,playCallback)
                    startPlay()
                }
            }
        }
    }

    // 请求录音权限
    fun requestRecordPermission() {
        // The hosting context must be a FragmentActivity; any other context throws
        // ClassCastException here.
        val activity = context as FragmentActivity
        val request = XXPermissions.with(activity)
            .permission(Manifest.permission.RECORD_AUDIO)

        // When permission is granted, recording starts at once; when it is refused, a dialog
        // explains why the microphone is needed.
        request.requestPermissionsOnce { _, granted ->
            if (granted) {
                startRecording()
            } else {
                showPermissionDialog()
            }
        }
        // This runs right after the request is issued, not inside its callback.
        PermissionChecker.showMissingPermissionTip(context, Manifest.permission.RECORD_AUDIO)
    }

    val recordCallback = object : AudioPlayer.PlayCallback{
        override fun onComplete(success: Boolean?) {
            // 停止录制
            stopRecording()
        }
    }

    // 开始录制
    fun startRecording() {
        state = 2
        onRecordStart()
        setImageResource(AppResources.drawable.ic_recording)

        countDownTimer = object : CountDownTimer(timeCount, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Elapsed time, e.g. 60000 − 45000 = 15000 ms when 45 seconds remain.
                onRecording(timeCount - millisUntilFinished)
            }

            override fun onFinish() {
                onRecording(timeCount)
                stopRecording()
            }
        }
        countDownTimer?.start()
        // The recorder's completion is routed through recordCallback to stopRecording as well.
        audioPlayer.startRecord(recordCallback)

        // 开始执行动画
        animator = ObjectAnimator.ofFloat(this, "progress", 0f, 1f)
        animator?.duration = timeCount
        animator?.interpolator = LinearInterpolator()
        animator?.start()

    }

    // 结束录制
    fun stopRecording() {
        // 时间限制 不能少于2秒
        if (state ==2 && progress < 0.0334){
            AppToast.show(context.getString(AppResources.string.record_too_short)) {
                it.setGravity(Gravity.BOTTOM, 0, DensityUtils.dp(203))
            }
            return
        }

        state = 3
        onRecordStop()
        // Saved for the play branch of the click listener in states 3 and 5.
        audioPath = audioPlayer.recordedPath
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setImageResource(AppResources.mipmap.ic_record_finished)

        // 取消定时器
        countDownTimer?.cancel()

        // 重置进度
        progress = 0f
        postInvalidate()

        // 取消动画
        animator?.cancel()
    }

    private fun showPermissionDialog() {
        XPopup.Builder(context).asCustom(
            BasePermissionRefusedDialog(
                context,
                context.getString(AppResources.string.permission_voice_sign),
                AppResources.drawable.ic_permission_voice
            )
        ).show()
    }

    // 录制完成，点击试听后，进入播放状态
    fun startPlay() {
        state = 4
        onPlaying()
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setImageResource(AppResources.mipmap.ic_record_finished)
    }

    // 结束播放
    fun stopPlay() {
        state = 5
        onPlayStop()
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setImageResource(AppResources.mipmap.ic_record_finished)
    }

    /**
     * When playback completes, the view moves to state 5, where another click replays audioPath.
     */
    val playCallback = object : AudioPlayer.PlayCallback{
        override fun onComplete(success: Boolean?) {
            // 播放完成
            stopPlay()
        }
    }

    // 停止正在进行的录制或播放
    fun stopActive() {
        // Only states 2 and 4 have anything to stop; other states are left unchanged.
        when (state) {
            2 -> { // 录制中
                audioPlayer.stopRecording()
                stopRecording()
                animator?.cancel()
            }

            4 -> { // 播放中
                audioPlayer.stop()
                stopPlay()
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        rectF?.let {
            // 270° is the top of the oval; e.g. a progress of 0.5 sweeps 180°, a clockwise half
            // ring.
            canvas?.drawArc(it, 270f, progress * 360, false, paint)
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val wLength = DensityUtils.dpToPx(context, 4f)
        // Insetting by 4dp, the stroke width, keeps the stroked arc inside the view's bounds.
        rectF = RectF(wLength.toFloat(), wLength.toFloat(), (w - wLength).toFloat(), (h - wLength).toFloat())
    }

    /**
     * Returns to idle for a new recording; audioPath keeps its last value.
     */
    fun resetState() {
        state = 1
        setImageResource(AppResources.drawable.ic_record_idle)
        progress = 0f
        postInvalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the recorder, timer and animator from driving a detached view.
        if (state == 2) {
            audioPlayer.stopRecording()
        }
        countDownTimer?.cancel()
        animator?.cancel()
    }

}
