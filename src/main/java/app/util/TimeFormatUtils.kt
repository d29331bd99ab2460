package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Time texts for chat lists.
 */
object TimeFormatUtils {

    /**
     * Text for a message time given in seconds (as the IM SDK stamps messages): "HH:mm" today,
     * "昨天" (with "HH:mm" unless abbreviate) yesterday, the weekday within the last week, "M月d日"
     * this year and "yyyy/M/d" before.
     */
    fun getTimeShowString(timestamp: Long, abbreviate: Boolean): String {
        val date = Date(timestamp * 1000)
        val clock = SimpleDateFormat("HH:mm", Locale.CHINA).format(date)
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val dayStart = today.timeInMillis
        val millis = date.time
        val then = Calendar.getInstance().apply { time = date }
        return when {
            millis >= dayStart -> clock
            millis >= dayStart - 24 * 60 * 60 * 1000L -> if (abbreviate) "昨天" else "昨天 $clock"
            millis >= dayStart - 6 * 24 * 60 * 60 * 1000L ->
                SimpleDateFormat("EEEE", Locale.CHINA).format(date)
            then.get(Calendar.YEAR) == today.get(Calendar.YEAR) ->
                SimpleDateFormat("M月d日", Locale.CHINA).format(date)
            else -> SimpleDateFormat("yyyy/M/d", Locale.CHINA).format(date)
        }
    }

    /**
     * Length text for a duration in seconds: "mm:ss", or "HH:mm:ss" from one hour up.
     */
    fun formatDuration(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        return if (hours > 0) {
            String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.CHINA, "%02d:%02d", minutes, secs)
        }
    }
}
