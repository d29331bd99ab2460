/*
 * A custom title bar that inflates a fixed layout into this FrameLayout and exposes its back icon,
 * title, right text, right icon, message badge and an online indicator. Construction first reads
 * the BaseTitleBar XML attributes into private fields, then inflates the layout and copies those
 * fields onto the child views. After that, the public setters change the child views directly, and
 * the right slot switches between showing text and showing an icon. By default a back tap finishes
 * the hosting Activity.
 */
package com.garrovia.chat.common.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import config.R
import app.util.formatBadgeCount
import app.viewscope.clickNoRepeat
import app.viewscope.color

class BaseTitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * 返回按钮
     */
    var ivBackBar: ImageView? = null

    /**
     * 中间标题
     */
    var tvTitleBar: TextView? = null

    /**
     * 右侧文字描述
     */
    private var tvRightText: TextView? = null

    /**
     * 右侧图标
     */
    var ivRightMoreBar: ImageView? = null

    /**
     * 右侧消息数
     */
    private var tvMsgCount: TextView? = null
    /**
     * This class only looks this view up; callers change it through this public property.
     */
    var onlineIV: ImageView? = null

    /**
     * 返回按钮图标
     */
    private var backDrawable: Drawable? = null

    /**
     * 右侧按钮图标
     */
    private var rightDrawable: Drawable? = null

    /**
     * 标题文字颜色
     */
    private var titleColor: ColorStateList? = null

    /**
     * 图标颜色过滤
     */
    private var filterColor: Int? = null

    /**
     * 标题内容
     */
    private var titleText: String? = null

    /**
     * While attributes are being parsed, tvRightText is still null, so only the field is stored;
     * bindViews applies it to the view once the view exists.
     */
    var rightText: String? = null
        set(value) {
            tvRightText?.text = value
            field = value
        }

    /**
     * 标题文字大小
     */
    private var titleSize: Float? = null

    /**
     * 是否显示右侧
     */
    private var showRight: Boolean = true

    /**
     * 默认，点击返回后关闭页面
     */
    private var finishOnBack: Boolean = true

    /**
     * The order matters because bindViews copies the fields that readAttributes fills. Inflating
     * first would leave most XML attributes unapplied.
     */
    init {
        readAttributes(context, attrs)
        initView()
    }

    private fun bindViews(view: View) {
        ivBackBar = view.findViewById(R.id.iv_back_bar)
        tvTitleBar = view.findViewById(R.id.tv_title_bar)
        tvRightText = view.findViewById(R.id.tv_right_text)
        ivRightMoreBar = view.findViewById(R.id.iv_right_more_bar)
        tvMsgCount = view.findViewById(R.id.tv_msg_count)
        onlineIV = view.findViewById(R.id.iv_title_online)

        // 设置是否显示右侧
        if (!showRight) {
            tvRightText?.visibility = View.GONE
            ivRightMoreBar?.visibility = View.GONE
        }

        // 设置属性值
        backDrawable?.let { ivBackBar?.setImageDrawable(it) }
        // The filterColor attribute tints only the back icon here, not the title or the right
        // icon.
        filterColor?.let { ivBackBar?.setColorFilter(it) }
        rightDrawable?.let { ivRightMoreBar?.setImageDrawable(it) }
        // getDimension already returns pixels, so setting the size in PX avoids scaling twice. For
        // example, 17dp at density 2 gives 34px, which is used as is.
        titleSize?.let { tvTitleBar?.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        titleText?.let { tvTitleBar?.text = it }
        titleColor?.let { tvTitleBar?.setTextColor(it) }
        rightText?.let { tvRightText?.text = it }

        // 点击返回直接销毁页面
        ivBackBar?.clickNoRepeat {
            // The flag and the context type are checked at tap time. A context that is not an
            // Activity makes the tap do nothing.
            if (finishOnBack && context is Activity) {
                val activity = context as Activity
                activity.finish()
            }
        }
    }

    /**
     * 属性赋值
     */
    private fun parseAttr(i: Int, array: TypedArray) {
        // This is only called for indices the TypedArray reports as set, so an omitted attribute
        // leaves its field null or at its initializer.
        when (i) {
            R.styleable.BaseTitleBar_backDrawable -> backDrawable = array.getDrawable(i)
            R.styleable.BaseTitleBar_rightDrawable -> rightDrawable = array.getDrawable(i)
            R.styleable.BaseTitleBar_titleColor -> titleColor = array.getColorStateList(i)
            R.styleable.BaseTitleBar_filterColor -> filterColor = array.getColor(i, context.color(R.color.title_bar_icon))
            R.styleable.BaseTitleBar_titleText -> titleText = array.getString(i)
            R.styleable.BaseTitleBar_rightText -> rightText = array.getString(i)
            R.styleable.BaseTitleBar_titleSize -> titleSize = array.getDimension(i, 17f)
            R.styleable.BaseTitleBar_showRight -> showRight = array.getBoolean(i, true)
            R.styleable.BaseTitleBar_backFinish -> finishOnBack = array.getBoolean(i, true)
            else -> {}
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // A null attrs is accepted here, and the resulting array then reports no set indices.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleBar)
        for (i in 0 until typedArray.indexCount) {
            parseAttr(typedArray.getIndex(i), typedArray)
        }
        // The array must not be read after recycle, so every value is copied into fields inside
        // the loop above.
        typedArray.recycle()
    }

    private fun initView() {
        // The layout is inflated without attaching so that addView can give it full width and a
        // wrap-content height.
        val view = LayoutInflater.from(context).inflate(R.layout.base_title_layout, this, false)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        bindViews(view)
    }

    /**
     * 混色
     */
    fun setFilterColor(@ColorRes color: Int) {
        // Applies the given color to the back icon, title and right icon.
        setIvBackColor(color)
        // setTitleColor also tints both icons, and setRightImageColor additionally switches the
        // right slot to the icon.
        setTitleColor(color)
        setRightImageColor(color)
    }

    /**
     * 设置右侧消息条数
     */
    fun setMsgCount(count: Int) {
        // Zero or a negative count hides the badge, for example setMsgCount(0). Any positive count
        // shows the formatted text.
        if (count > 0) {
            tvMsgCount?.visibility = View.VISIBLE
            tvMsgCount?.text = formatBadgeCount(count)
        } else {
            tvMsgCount?.visibility = View.GONE
        }
    }

    /**
     * 设置右侧图标颜色
     */
    fun setRightImageColor(@ColorRes color: Int) {
        ivRightMoreBar?.setColorFilter(context.color(color))
        // The right slot shows either text or icon. Calling this makes the icon visible even when
        // showRight was false.
        tvRightText?.visibility = GONE
        ivRightMoreBar?.visibility = VISIBLE
    }

    /**
     * 设置右侧图标
     */
    fun setRightImageView(@DrawableRes image: Int) {
        ivRightMoreBar?.setImageResource(image)
        tvRightText?.visibility = GONE
        ivRightMoreBar?.visibility = VISIBLE
    }

    /**
     * 设置右侧文案颜色
     */
    fun setRightTextColor(@ColorRes color: Int) {
        tvRightText?.setTextColor(context.getColor(color))
        // This hides the icon but does not make the text visible, so text hidden earlier stays
        // hidden.
        ivRightMoreBar?.visibility = GONE
    }

    /**
     * 设置返回标题颜色
     */
    fun setTitleColor(@ColorRes color: Int) {
        tvTitleBar?.setTextColor(context.color(color))
        ivBackBar?.setColorFilter(context.color(color))
        ivRightMoreBar?.setColorFilter(context.color(color))
    }

    /**
     * 隐藏返回按钮
     */
    fun hideIvBack() {
        // INVISIBLE keeps the icon's space in the layout, unlike GONE.
        ivBackBar?.visibility = View.INVISIBLE
    }

    fun showIvBack() {
        ivBackBar?.visibility = View.VISIBLE
    }

    /**
     * 返回按钮点击
     */
    fun setIvBackClick(clickListener: () -> Unit) {
        ivBackBar?.clickNoRepeat { clickListener() }
    }

    /**
     * 设置返回按钮颜色
     */
    fun setIvBackColor(@ColorRes color: Int) {
        ivBackBar?.setColorFilter(context.color(color))
    }

    /**
     * 设置右侧图标点击
     */
    fun setRightMoreClick(clickListener: () -> Unit) {
        ivRightMoreBar?.clickNoRepeat { clickListener() }
    }

    /**
     * 设置右侧文本点击
     */
    fun setRightTvClick(clickListener: () -> Unit) {
        tvRightText?.clickNoRepeat { clickListener() }
    }

    /**
     * 设置标题内容
     */
    fun setTitle(value: String?) {
        // A null value is ignored here and the current title is kept, whereas setTitleText with
        // null clears it.
        value?.let { tvTitleBar?.text = it }
    }

    /**
     * 标题点击
     */
    fun setTitleClick(click: () -> Unit) {
        tvTitleBar?.clickNoRepeat { click() }
    }

    /**
     * 设置标题内容
     */
    fun setTitleText(value: String?) {
        tvTitleBar?.text = value
    }
}
