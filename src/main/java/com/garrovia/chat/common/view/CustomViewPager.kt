/*
 * A ViewPager whose swiping is off until canScroll is set to true, and whose one-argument
 * setCurrentItem switches pages without animation.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * <pre>
 *     desc   : 自定义ViewPager
 * </pre>
 */

class CustomViewPager : ViewPager {

    //是否可以左右滑动
    var canScroll: Boolean = false

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun setCurrentItem(item: Int) {
        // Passing false makes page changes from code instant; a caller who wants the animation
        // must use the two-argument form.
        super.setCurrentItem(item, false)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While canScroll is false, both this method and onTouchEvent return false, so swipes are
        // ignored but children still receive their events.
        return canScroll && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return canScroll && super.onTouchEvent(ev)
    }

}
