/*
 * Formats epoch-millisecond timestamps into fixed date and time patterns, compares them with the
 * current clock, and parses one pattern back into milliseconds. Every method is a stateless
 * companion function that builds its own formatter or Calendar on each call, so there is no setup,
 * shared state or call order. The formatters and the Calendar use the device's default locale and
 * time zone.
 */
package app.util

import android.text.format.DateFormat

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TimeUtils {

    /**
     * 日期格式类
     */
    companion object {

        /**
         * 获取当前时间的字符串
         */
        fun nowAsCompactString(): String {
            val nowTime = Date()
            val timeFormat = SimpleDateFormat("yyyyMMddHHmmss")
            val timeStr = timeFormat.format(nowTime)

            return timeStr
        }

        /**
         * yyyy-MM-dd
         */
        @JvmStatic
        fun formatDateOnly(timeMillis: Long): String {
            return DateFormat.format("yyyy-MM-dd", timeMillis).toString()
        }

        /**
         * 是否相同天
         */
        fun isSameDay(date: Long): Boolean {
            var isSameDay = false
            Calendar.getInstance().apply {
                // Today's day must be read before timeInMillis overwrites the same Calendar; YEAR
                // and DAY_OF_YEAR are compared.
                val diffWith = get(Calendar.DAY_OF_YEAR)
                val yearWith = get(Calendar.YEAR)
                timeInMillis = date
                isSameDay = diffWith == get(Calendar.DAY_OF_YEAR) && yearWith == get(Calendar.YEAR)
            }
            return isSameDay
        }

        /** isSameDay, under the name TipsActivity calls it. */
        fun isToday(date: Long): Boolean = isSameDay(date)

        /**
         * 获取准确时间
         */
        @JvmStatic
        fun formatDateTimeMillis(timeMillis: Long): String {
            return DateFormat.format("yyyy-MM-dd kk:mm.sss", timeMillis).toString()
        }

        /**
         * yyyy-MM-dd kk:mm
         */
        fun formatSecondsDateTime(timeSecond: Int): String {
            // The input is seconds. Multiplying by 1000L widens to Long before the product, so
            // values beyond about 2.1 million seconds don't overflow Int.
            return DateFormat.format("yyyy-MM-dd kk:mm", timeSecond * 1000L).toString()
        }

        /**
         * yyyy/MM/dd kk:mm:ss
         */
        fun formatFullDateTime(timeMillis: Long): String {
            return DateFormat.format("yyyy/MM/dd kk:mm:ss", timeMillis).toString()
        }

        /**
         * yyyyMM
         */
        fun formatYearMonth(timeMillis: Long): String {
            return DateFormat.format("yyyy-MM", timeMillis).toString()
        }

        /**
         * MMdd kk:mm
         */
        fun formatMonthDay(timeMillis: Long): String {
            return DateFormat.format("MM.dd kk:mm", timeMillis).toString()
        }

        /**
         * 中文MMDD
         */
        fun formatChineseMonthDay(timeMillis: Long): String {
            return DateFormat.format("MM月dd日", timeMillis).toString()
        }

        /**
         * kk:mm
         */
        fun formatTime(timeMillis: Long): String {
            return DateFormat.format("kk:mm", timeMillis).toString()
        }

        /**
         * HH:mm:ss
         */
        fun formatHms(lSeconds: Long): String {
            // Any exception thrown while formatting is swallowed, and an empty string is returned
            // in its place.
            var formatDateTime: String = ""
            try {
                formatDateTime = DateFormat.format("HH:mm:ss", lSeconds).toString()
            } catch (e: Exception) {
            }
            return formatDateTime
        }

        /**
         * 判断时间是否超过一周
         *
         * @param lastTime    时长（毫秒）
         */
        fun isOverAWeek(lastTime: Long): Boolean {
            val current: Long = System.currentTimeMillis()
            // 7*24*60*60*1000 is 604,800,000 ms, which is within Int range. A lastTime in the
            // future gives a negative difference and therefore false.
            return current - lastTime > 7 * 24 * 60 * 60 * 1000
        }

        /**
         * Shows the time left until timeMillis. More than a day left gives whole days followed by
         * 天, so 90,000,000 ms gives 1天. More than an hour gives HH:MM:SS, so 3,725,000 ms gives
         * 01:02:05. More than a second gives MM:SS. Anything else, including past times, stays
         * 00:00. The comparisons are strict, so exactly one day left falls into the hour branch
         * and shows 24:00:00.
         */
        fun formatCountdown(timeMillis: Long): String {
            val currentTime = System.currentTimeMillis()
            var time = "00:00"
            val calculateTime: Long = timeMillis - currentTime
            if (calculateTime > 0) {
                if (calculateTime > 24 * 60 * 60 * 1000) {
                    time = (calculateTime / (24 * 60 * 60 * 1000)).toString() + "天"
                } else if (calculateTime > 60 * 60 * 1000) {
                    time = String.format(
                        "%02d:%02d:%02d",
                        calculateTime / (60 * 60 * 1000),
                        calculateTime % (60 * 60 * 1000) / (60 * 1000),
                        calculateTime % (60 * 1000) / 1000
                    );
                } else if (calculateTime > 1000) {
                    time = String.format(
                        "%02d:%02d",
                        calculateTime / (60 * 1000),
                        calculateTime % (60 * 1000) / 1000
                    );
                }
            }
            return time;
        }

        /*
    * 字符串---》时间戳
    * */
        //dat格式：yyyy-MM-dd HH:mm:ss
        fun parseDateTime(date: String): Long {
            // parse throws ParseException when the text doesn't start with the yyyy-MM-dd HH:mm:ss
            // pattern. The text is read in the default time zone and returned as epoch
            // milliseconds.
            val format: SimpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            val dateTime: Date = format.parse(date);
            return dateTime.time;
        }

    }

}
