/*
 * Shows one centred text toast at a time, from any thread. show posts its work to the main looper,
 * where it cancels the toast held in softReference and builds a padded TextView with white text on
 * the toast background drawable. It then lets the caller adjust the toast, shows and logs it, and
 * stores it so the next call can cancel it. On API 25 (N_MR1) the toast's internal handler is
 * first replaced by SafeHandler.
 */
package com.garrovia.chat.common.util

import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import app.config.AppResources
import app.log.AppLogger
import app.util.ScreenUtil
import app.viewscope.DensityUtils
import com.garrovia.chat.common.base.BaseApplication
import java.lang.ref.SoftReference
import java.lang.reflect.Field

object AppToast {
    /**
     * Most recent toast from show; soft so it can be collected, and a null get() just means there
     * is nothing to cancel.
     */
    var softReference: SoftReference<Toast>? = null
    /**
     * Bound to the main looper, so toasts are built and shown on the UI thread whatever thread
     * calls show.
     */
    var handler = Handler(Looper.getMainLooper())

    // Wraps the toast's internal handler so that exceptions thrown while it is shown are swallowed.
    private fun hookToast(toast: Toast) {
        try {
            // Reflection on framework private fields; if either field is absent, the exception is
            // printed and the toast keeps its own handler.
            val field: Field = toast.javaClass.getDeclaredField("mTN")
            field.isAccessible = true
            val obj = field[toast]
            val mHandlerField = obj.javaClass.getDeclaredField("mHandler")
            mHandlerField.isAccessible = true
            mHandlerField[obj] = SafeHandler(mHandlerField[obj] as Handler)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun show(resId: Int) {
        show(BaseApplication.instance.getString(resId))
    }

    fun show(s: String?, duration: Int = Toast.LENGTH_SHORT, l: ((toast: Toast) -> Unit)? = null) {
        // Null, empty or whitespace-only text posts nothing, so an earlier toast is not cancelled
        // either.
        if (s.isNullOrBlank()) {
            return
        }
        handler.post {
            // Cancelling first replaces the visible toast instead of leaving the new one queued
            // behind it.
            softReference?.get()?.cancel()
            val toast = Toast(BaseApplication.instance)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.setDuration(duration)
            val textView = TextView(BaseApplication.instance)
            textView.setText(s)
            textView.setPadding(
                ScreenUtil.dpToPx(16f),
                ScreenUtil.dpToPx(8f),
                ScreenUtil.dpToPx(16f),
                ScreenUtil.dpToPx(8f)
            )
            textView.setBackgroundResource(AppResources.drawable.bg_toast)
            textView.setTextColor(Color.WHITE)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.getDimension(BaseApplication.instance, AppResources.dimen.toast_text_size))
            toast.view = textView
            // Runs after the default view is set and before show, so the caller can override
            // gravity, duration or view.
            l?.invoke(toast)
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                hookToast(toast)
            }
            toast.show()
            AppLogger.logError("toast", s)
            softReference = SoftReference(toast)
        }
    }

    fun showLong(s: String?) {
        show(s, Toast.LENGTH_LONG)
    }


    /**
     * Handler() with no looper binds to the constructing thread's looper; hookToast runs inside
     * the posted block, so that is the main looper.
     */
    class SafeHandler(impl: Handler) :
        Handler() {
        @JvmField
        val target: Handler = impl

        /**
         * Any exception from the wrapped handler's handling is dropped, so that message is lost
         * rather than crashing the app.
         */
        override fun handleMessage(msg: Message) {
            kotlin.runCatching {
                target.handleMessage(msg)
            }
        }
    }

}
