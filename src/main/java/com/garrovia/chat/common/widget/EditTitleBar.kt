/*
 * Provides a title bar for edit screens with a back button, a title, a right text button and a
 * message badge, configured from EditTitleBar XML attributes. The constructor reads the attributes
 * set in XML into fields and inflates edit_title_layout. bindViews then copies those fields onto
 * the views, and the public setters later change the views directly. The back button finishes
 * whatever activity ActivityStack reports as current, not the view's own context.
 */
package com.garrovia.chat.common.widget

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
import config.R
import app.user.ActivityStack
import app.viewscope.clickNoRepeat

class EditTitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * 返回按钮
     */
    private var ivBackBar: ImageView? = null

    /**
     * 中间标题
     */
    private var tvTitleBar: TextView? = null

    /**
     * 右侧按钮
     */
    var tvRightMoreBar: TextView? = null

    /**
     * 右侧消息条数
     */
    private var tvMsgCount: TextView? = null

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
     * 标题内容
     */
    private var titleText: String? = null

    /**
     * 右侧按钮内容
     */
    private var rightText: String? = null

    /**
     * 标题文字大小
     */
    private var titleSize: Float? = null

    /**
     * Attributes must be read first because bindViews applies the parsed fields.
     */
    init {
        readAttributes(context, attrs)
        initView()
    }

    private fun bindViews(view: View) {
        ivBackBar = view.findViewById(R.id.iv_back_bar)
        tvTitleBar = view.findViewById(R.id.tv_title_bar)
        tvRightMoreBar = view.findViewById(R.id.tv_right_more_bar)
        tvMsgCount = view.findViewById(R.id.tv_msg_count)

        // 设置属性值
        backDrawable?.let { ivBackBar?.setImageDrawable(it) }
        // The dimension is already in pixels, so the size is set with COMPLEX_UNIT_PX.
        titleSize?.let { tvTitleBar?.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        titleText?.let { tvTitleBar?.text = it }
        titleColor?.let { tvTitleBar?.setTextColor(it) }
        rightText?.let { tvRightMoreBar?.text = it }

        // 点击返回直接销毁页面
        ivBackBar?.clickNoRepeat {
            // Closes the current activity tracked by ActivityStack, which may differ from the
            // context this view was built with. When there is no current activity, the tap does
            // nothing.
            val activity = ActivityStack.getInstance().currentActivity
            activity?.finish()
        }
    }

    /**
     * 属性赋值
     */
    private fun parseAttr(i: Int, array: TypedArray) {
        when (i) {
            R.styleable.EditTitleBar_backDrawable -> backDrawable = array.getDrawable(i)
            // backIcon and backDrawable both write backDrawable, so if both are set, whichever is
            // parsed last wins.
            R.styleable.EditTitleBar_backIcon -> backDrawable = array.getDrawable(i)
            R.styleable.EditTitleBar_titleColor -> titleColor = array.getColorStateList(i)
            R.styleable.EditTitleBar_titleText -> titleText = array.getString(i)
            R.styleable.EditTitleBar_rightText -> rightText = array.getString(i)
            R.styleable.EditTitleBar_titleSize -> titleSize = array.getDimension(i, 17f) // 17 is the default value
            else -> {}
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTitleBar)
        // Only attributes present in XML are visited; the rest stay null and bindViews skips them.
        for (i in 0 until typedArray.indexCount) {
            parseAttr(typedArray.getIndex(i), typedArray)
        }
        // Recycled after all values have been copied out.
        typedArray.recycle()
    }

    private fun initView() {
        // Inflated unattached, then added at full width with wrap-content height.
        val view = LayoutInflater.from(context).inflate(R.layout.edit_title_layout, this, false)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        bindViews(view)
    }

    /**
     * 设置右侧消息条数
     */
    fun setMsgCount(count: Int) {
        // Zero or negative counts hide the badge.
        if (count > 0) {
            tvMsgCount?.visibility = View.VISIBLE
            // Unlike BaseTitleBar, the raw number is shown without formatting.
            tvMsgCount?.text = count.toString()
        } else {
            tvMsgCount?.visibility = View.GONE
        }
    }

    /**
     * 返回按钮点击
     */
    fun setIvBackClick(clickListener: () -> Unit) {
        // Registered through clickNoRepeat, the same helper that bindViews uses for the default
        // finish handler.
        ivBackBar?.clickNoRepeat { clickListener() }
    }

    /**
     * 设置右侧按钮点击
     */
    fun setRightMoreClick(clickListener: () -> Unit) {
        tvRightMoreBar?.clickNoRepeat { clickListener() }
    }

    /**
     * 设置右侧按钮是否可点
     */
    fun setRightMoreEnable(isEnable: Boolean) {
        tvRightMoreBar?.isEnabled = isEnable
    }

    /**
     * 设置标题内容
     */
    fun setTitle(title: String) {
        // The parameter is non-null, so this cannot clear the title to null.
        tvTitleBar?.text = title
    }

}
