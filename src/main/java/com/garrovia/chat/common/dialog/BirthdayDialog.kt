/*
 * Shows a bottom popup with three linked wheels for picking a birth date as year, month and day.
 * The newest date that can be picked is exactly 18 years before today. onCreate fills the wheels
 * from the Calendar values captured at construction and selects that newest date. Scroll listeners
 * rebuild the month and day adapters so their counts follow the chosen year and month.
 * applyInitialDate then moves the wheels to a given year-month-day string. Confirm passes the
 * year, 1-based month and 1-based day to onSelected; cancel calls onCancel.
 */
package com.garrovia.chat.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import app.config.AppResources
import app.viewscope.ViewClickUtils
import java.util.Calendar
import app.util.ScreenUtil

/**
 * default is expected as year-month-day text, e.g. 1990-05-20; onSelected receives the year, a
 * month from 1 to 12 and a day starting at 1.
 */
@SuppressLint("ViewConstructor")
class BirthdayDialog(context: Context, val default: String?, val onSelected: (Int, Int, Int) -> Unit, val onCancel: () -> Unit = {}) : BottomPopupView(context) {
    // Today's fields are read once when the dialog is built, so the limits stay fixed while it is
    // open.
    private val currentYear = Calendar.getInstance()[Calendar.YEAR]
    private val currentMonth = Calendar.getInstance()[Calendar.MONTH] //从0开始
    private val currentDay = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
    // The oldest selectable year is currentYear - yearRange, so with currentYear 2024 that is
    // 1964.
    private val yearRange = 60

    companion object {
        fun show(context: Context, initialDate: String?, onSelected: (Int, Int, Int) -> Unit, onCancel: () -> Unit = {}) {
            XPopup.Builder(context).asCustom(BirthdayDialog(context, initialDate, onSelected, onCancel)).show()
        }
    }
    override fun onCreate() {
        super.onCreate()
        // 滚轮
        val wvLeft: WheelView = findViewById(AppResources.IdRes.wvLeft)
        val wvMid: WheelView = findViewById(AppResources.IdRes.wvMid)
        val wvRight: WheelView = findViewById(AppResources.IdRes.wvRight)
        wvLeft.visibility = VISIBLE
        wvMid.visibility = VISIBLE
        wvRight.visibility = VISIBLE
        wvLeft.adapter = YearAdapter(currentYear)
        // The last year item is index 42, i.e. currentYear - 18, so the wheel opens on the newest
        // allowed year.
        wvLeft.currentItem = wvLeft.adapter.itemsCount - 1
        wvLeft.setItemsVisibleCount(5)
        wvLeft.setDividerType(WheelView.DividerType.WRAP)
        wvLeft.setLineSpacingMultiplier(3F)
        wvLeft.setDividerColor(Color.parseColor("#ff7a00"))
        wvLeft.setDividerWidth(ScreenUtil.dpToPx(2F, context))
        wvLeft.setCyclic(false)
        // The year is recovered from the wheel index the same way throughout, as index +
        // currentYear - yearRange; index 42 gives currentYear - 18.
        wvMid.adapter = MonthAdapter(wvLeft.currentItem + currentYear - yearRange)
        // For that newest year the month list ends at the current month, so this picks its last
        // item.
        wvMid.setCurrentItem(currentMonth)
        wvMid.setItemsVisibleCount(5)
        wvMid.setDividerType(WheelView.DividerType.WRAP)
        wvMid.setLineSpacingMultiplier(3F)
        wvMid.setDividerColor(Color.parseColor("#ff7a00"))
        wvMid.setDividerWidth(ScreenUtil.dpToPx(2F, context))
        wvMid.setCyclic(false)
        wvRight.adapter = DayAdapter(wvLeft.currentItem + currentYear - yearRange, wvMid.currentItem + 1)
        // Today's day is clamped to the month length before becoming a zero-based index; e.g. day
        // 31 in a 30-day list becomes index 29.
        wvRight.currentItem = ((if (currentDay > wvRight.itemsCount) {
            wvRight.itemsCount
        } else {
            currentDay
        }) - 1)
        wvRight.setItemsVisibleCount(5)
        wvRight.setDividerType(WheelView.DividerType.WRAP)
        wvRight.setLineSpacingMultiplier(3F)
        wvRight.setDividerColor(Color.parseColor("#ff7a00"))
        wvRight.setDividerWidth(ScreenUtil.dpToPx(2F, context))
        wvRight.setCyclic(false)
        // A new year can change how many months and days exist, so both adapters are rebuilt for
        // it.
        wvLeft.setOnItemSelectedListener {
            wvMid.adapter = MonthAdapter(wvLeft.currentItem + currentYear - yearRange/*year*/)
            // Reassigning the kept index applies it to the wheel again after the adapter swap.
            wvMid.currentItem = wvMid.currentItem
            wvRight.adapter = DayAdapter(wvLeft.currentItem + currentYear - yearRange, wvMid.currentItem + 1) //month + 1:0base>1base
            wvRight.currentItem = wvRight.currentItem
        }
        // A month change alters only the day count, so only the day adapter is rebuilt.
        wvMid.setOnItemSelectedListener {
            wvRight.adapter = DayAdapter(wvLeft.currentItem + currentYear - yearRange, wvMid.currentItem + 1)
            wvRight.currentItem = wvRight.currentItem
        }
        ViewClickUtils.setClickListener(findViewById<View>(AppResources.IdRes.confirm)) {
            // The popup is dismissed before the callback runs; the callback gets the derived year,
            // month + 1 and day + 1.
            dismiss()
            onSelected(wvLeft.currentItem + currentYear - yearRange, wvMid.currentItem + 1, wvRight.currentItem + 1)
        }
        ViewClickUtils.setClickListener(findViewById<View>(AppResources.IdRes.cancel)) {
            dismiss()
            onCancel()
        }
        // This runs last so that an initial date overrides the defaults selected above.
        applyInitialDate(wvLeft, wvMid, wvRight)
    }

    fun applyInitialDate(wvLeft: WheelView, wvMid: WheelView, wvRight: WheelView) {
        // Nothing changes when no date is given.
        default ?: return
        val parts = default.split('-')
        // Text that does not split into exactly three dash-separated parts is ignored.
        if (parts.size != 3) return
        val year = parts[0]
        val month = parts[1]
        val day = parts[2]
        // 先设置年份，再联动设置月份/日期
        for (i in 0 until wvLeft.adapter.itemsCount.toInt()) {
            // Items end in a one-character unit, which is stripped before parsing; comparing via
            // toIntOrNull makes "05" match 5 and lets non-numeric parts match nothing.
            val cur = (wvLeft.adapter.getItem(i) as String).removeS().toInt()
            // E.g. with currentYear 2024, "1990-05-20" matches year index 26, then month index 4,
            // then day index 19; a year outside the list leaves all wheels at their defaults.
            if (cur == year.toIntOrNull()) {
                wvLeft.currentItem = i
                // after year selected, sync month adapter & set
                wvMid.adapter = MonthAdapter(wvLeft.currentItem + currentYear - yearRange)
                for (j in 0 until wvMid.adapter.itemsCount.toInt()) {
                    val curM = (wvMid.adapter.getItem(j) as String).removeS().toInt()
                    if (curM == month.toIntOrNull()) {
                        // The month adapter is rebuilt for the chosen year before matching.
                        // Without a matching month the previous selection stays.
                        wvMid.currentItem = j
                    }
                }
                // sync day adapter & set
                wvRight.adapter = DayAdapter(wvLeft.currentItem + currentYear - yearRange, wvMid.currentItem + 1)
                for (k in 0 until wvRight.adapter.itemsCount.toInt()) {
                    val curDay = (wvRight.adapter.getItem(k) as String).removeS().toInt()
                    // A day beyond the rebuilt month's length finds no match, so the previous
                    // index is kept.
                    if (curDay == day.toIntOrNull()) wvRight.currentItem = k
                }
            }
        }
    }

    // 去掉末尾的单位字（年/月/日）
    fun String.removeS(): String = substring(0 until (count() - 1))

    inner class YearAdapter(private val startYear:Int/** 本年 */ ) : WheelAdapter<String> {
        // 43 years: indices 0 to 42 cover startYear - 60 through startYear - 18.
        override fun getItemsCount() = yearRange - 17
        override fun getItem(index: Int) = (startYear - yearRange + index).toString() + "年"
        // Inverse of getItem: strips the suffix and maps e.g. startYear - 60 back to index 0.
        override fun indexOf(o: String) = o.substring(0 until (o.count() - 1)).toInt() - startYear + yearRange
    }

    inner class MonthAdapter(val year:Int) : WheelAdapter<String> {
        /**
         * Only the newest year is cut short; its months run up to the current one, with + 1
         * because currentMonth is zero-based, while other years show all 12.
         */
        override fun getItemsCount() = if (year == (currentYear - 18)) (currentMonth + 1) else 12
        override fun getItem(index: Int) = (index + 1).toString() + "月"
        override fun indexOf(o: String) = o.substring(0 until (o.count() - 1)).toInt() - 1
    }

    inner class DayAdapter(year: Int/** 指定年份 */, month: Int/** 指定月份 */) : WheelAdapter<String> {
        /**
         * The count is computed once, so another year or month needs a new DayAdapter, as the
         * listeners create.
         */
        private val dayCount: Int = getDaysInMonth(year, month)

        fun isLongMonth(month: Int): Boolean {
            return when (month) {
                1, 3, 5, 7, 8, 10, 12 -> true
                else -> false
            }
        }

        fun isLeapYear(year: Int): Boolean {
            // Gregorian rule: 1996 and 2000 are leap years, 1900 is not.
            return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)
        }


        override fun indexOf(o: String): Int = o.substring(0 until (o.count() - 1)).toInt() - 1

        fun getDaysInMonth(year: Int, month: Int):Int{
            // The current month of the latest selectable year is capped at the current day of the
            // month.
            return if (year == currentYear-18 && month == currentMonth + 1){
                currentDay
            }
            else if (isLongMonth(month)) {
                31 // 长月
            } else if (month == 2) {
                // 2月
                if (isLeapYear(year)) {
                    29 // 闰年
                } else {
                    28 // 普通年份
                }
            } else {
                30 // 短月
            }
        }

        override fun getItemsCount(): Int {
            return dayCount
        }

        override fun getItem(index: Int): String {
            // Index 0 shows day 1; the confirm handler adds 1 to get the same number back.
            return (index+1).toString() + "日"
        }
    }

    // The layout must hold the three wheel ids and the confirm and cancel views that onCreate
    // looks up.
    override fun getImplLayoutId() = AppResources.LayoutRes.birthdayDialog

}
