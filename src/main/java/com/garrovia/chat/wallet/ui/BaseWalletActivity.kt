/*
 * Base screen for wallet pages that lays out payment platforms as a grid and builds a selectable
 * button for each platform. Subclasses supply the title bar, scroll view and recycler view, which
 * initView wires together. Scrolling past one pixel changes the title bar colour.
 * createPlatformButton turns a Platform into a RadioButton with a type-specific id and icon and a
 * two-line label built by getSpanText. Platforms of an unrecognised type yield null.
 */
package com.garrovia.chat.wallet.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.extension.addGridPadding
import com.garrovia.chat.common.extension.addGridSpacing
import com.garrovia.chat.common.net.entity.Platform
import com.garrovia.chat.common.widget.BaseTitleBar
import res.R
import app.viewscope.DensityUtils

abstract class BaseWalletActivity<T : ViewBinding> : BaseActivity<T>() {

    /**
     * These three getters are called from initView, so subclasses must return views that already
     * exist by then.
     */
    abstract fun getTitleBar(): BaseTitleBar
    abstract fun getScrollView(): NestedScrollView
    abstract fun getRecyclerView(): RecyclerView

    override fun initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.0F).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init()
    }

    override fun initView() {
        getRecyclerView().run {
            setHasFixedSize(true)
            // The column count comes from getSpanCount, which is 2 unless a subclass overrides it.
            layoutManager = GridLayoutManager(this@BaseWalletActivity, getSpanCount())
            addGridSpacing(12)
            addGridPadding(12)
        }
        // scrollY of 0 or 1 keeps the divider colour; from 2 upward the bar turns alice_blue.
        getScrollView().setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            getTitleBar().setBackgroundColor(ContextCompat.getColor(this, if (scrollY > 1) R.color.alice_blue else R.color.divider))
        })
    }

    open fun getSpanCount(): Int = 2

    /**
     * 根据数据创建条目键
     */
    fun createPlatformButton(platform: Platform): RadioButton? {
        return RadioButton(this).apply {
            setBackgroundColor(getColor(R.color.divider))
            setButtonDrawable(null)
            setTextColor(getColor(R.color.textPrimary))
            textSize = 14.0F

            // 水平内边距
            val paddingStart = DensityUtils.dp(16)
            val paddingEnd = DensityUtils.dp(18)
            // Only the horizontal padding changes; the existing top and bottom padding are passed
            // back unchanged.
            setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)

            //组成按键标签
            tag = "${platform.type}+${platform.id}"

            var drawableStartId = 0
            val drawableEndId = R.drawable.ic_pick_outline

            // An unmatched type returns null from createPlatformButton itself, because the return
            // inside apply leaves the enclosing function and discards the button.
            when (platform.type) {
                "wxpay" -> {
                    id = R.id.wxPay
                    text = getSpanText(platform.platformName, platform.name)
                    drawableStartId = R.mipmap.wx_pay
                }

                "alipay" -> {
                    id = R.id.alipay
                    text = getSpanText(platform.platformName, platform.name)
                    drawableStartId = R.mipmap.alipay
                }

                "bankpay" -> {
                    // Bank entries take platform.id as their view id instead of a fixed resource
                    // id, so each bank platform gets its own id.
                    id = platform.id
                    text = getSpanText(platform.platformName, platform.name)
                    drawableStartId = R.mipmap.bank
                }

                "goldCoinExchange" -> {
                    id = R.id.goldExchange
                    text = getSpanText(platform.platformName, platform.name)
                    drawableStartId = R.mipmap.gold_exchange
                }

                else -> return null
            }
            compoundDrawablePadding = DensityUtils.dp(10)
            // The relative variant places the type icon at the start and the pick outline at the
            // end, following the layout direction.
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStartId, 0, drawableEndId, 0)
        }
    }

    /**
     * 获取多段文本
     */
    fun getSpanText(name: String, desc: String? = null): SpannableString {
        return if (desc.isNullOrEmpty()) {
            SpannableString(name)
        } else {
            // Example: name "Alipay" (6 chars) and desc "abc" (3) give tipIndex 6 and infoIndex
            // 10, the full length of "Alipay\nabc". The second span therefore covers the newline
            // plus desc.
            val tipIndex = name.length
            val infoIndex = tipIndex + desc.length + 1

            //多段文本
            SpannableString("$name\n${desc}").run {
                // 设置段落文本样式
                setSpan(AbsoluteSizeSpan(DensityUtils.sp(14)), 0, tipIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // The inclusive flags let text inserted at the span edges take the smaller grey
                // style.
                setSpan(AbsoluteSizeSpan(DensityUtils.sp(12)), tipIndex, infoIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                setSpan(ForegroundColorSpan(Color.parseColor("#666666")), tipIndex, infoIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                this
            }
        }
    }
}
