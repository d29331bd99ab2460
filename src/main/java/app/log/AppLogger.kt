/*
 * Logging helpers that join string arguments into one message. logError and showToast do nothing
 * unless AppConfig.isDebug() is true, while logInfo always writes.
 */
package app.log

import android.util.Log
import android.widget.Toast
import app.config.AppConfig
import com.garrovia.chat.common.util.AppToast
import kotlin.jvm.JvmStatic

object AppLogger {

    /**
     * 仅在调试模式下以 error 级别输出，各条日志以逗号拼接
     */
    @JvmStatic
    fun logError(tag: String, vararg logs: String?) {
        if (AppConfig.isDebug()) {
            val stringBuilder = StringBuilder()
            // map is used only for its side effect. Every argument gets a trailing comma, so
            // logInfo("T", "a", "b") writes "a,b,". A null entry is appended as "null".
            logs.map {
                stringBuilder.append(it)
                stringBuilder.append(",")
            }
            Log.e(tag, stringBuilder.toString())
        }
    }

    /**
     * 以 info 级别输出，各条日志以逗号拼接
     */
    @JvmStatic
    fun logInfo(tag: String, vararg logs: String) {
        val stringBuilder = StringBuilder()
        logs.map {
            stringBuilder.append(it)
            stringBuilder.append(",")
        }
        Log.i(tag, stringBuilder.toString())
    }

    /**
     * 用于简单的场景调试
     */
    fun showToast(s: String?) {
        if (AppConfig.isDebug()) {
            AppToast.show(s, Toast.LENGTH_LONG)
        }
    }

}
