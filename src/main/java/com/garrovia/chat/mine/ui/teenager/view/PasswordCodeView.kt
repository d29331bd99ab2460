/*
 * An EditText subclass that serves as one box of a four-box PIN entry; the boxes coordinate
 * through a shared list and their integer tags. Typing text moves focus to the next box, Delete
 * clears this box and the previous one and steps back, and gaining focus walks the user back to
 * the first empty box. When the last box receives text and the joined code has four characters,
 * that box's onDone gets the code. list must be assigned and each tag must hold the box's index as
 * decimal text, otherwise toInt throws.
 */
package com.garrovia.chat.mine.ui.teenager.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.config.AppResources

/**
 * 4格Pin码输入组件
 *
 * 逐个输入四位数字PIN码，自动跳转到下一格。所有格输入完成后触发onDone回调。
 */
class PasswordCodeView(context: Context, attributeSet: AttributeSet?) :
    AppCompatEditText(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    /**
     * Shared by all boxes in index order; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var list: List<PasswordCodeView>

    // 焦点变化处理
    private fun handleFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // 获得焦点时设置背景
            setBackgroundResource(AppResources.drawable.et_bg_checked)
            // 获得焦点时检查是否需要将用户往前拦回第一个空输入框
            val current = list.indexOf(this) - 1
            if (current in list.indices) {
                val previousNode = list[current]
                if (previousNode.text.isNullOrEmpty()) {
                    // Focusing the previous box fires its own handler, so the pull-back chains;
                    // with box 0 filled and boxes 1 and 2 empty, tapping box 3 moves to 2, then
                    // stops at 1.
                    focusPrevious()
                }
            }
        } else {
            // A box that still holds text keeps the checked background after losing focus.
            if (text.isNullOrBlank()) {
                setBackgroundResource(AppResources.drawable.et_bg_uncheck)
            }
        }
    }

    // 按键事件处理
    private fun handleKeyEvent(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                // focusPrevious also clears the previous box, so Delete in box 2 empties both
                // boxes 2 and 1 and lands on 1.
                KeyEvent.KEYCODE_DEL -> {
                    // 如果是删除键，清空当前内容并跳转到前一个输入框
                    setText(null)
                    focusPrevious()
                }

                // Hardware digit keys advance focus here; the text watcher also advances once text
                // actually changes.
                KeyEvent.KEYCODE_2,
                KeyEvent.KEYCODE_3,
                KeyEvent.KEYCODE_4,
                KeyEvent.KEYCODE_5,
                KeyEvent.KEYCODE_6,
                KeyEvent.KEYCODE_7,
                KeyEvent.KEYCODE_8,
                KeyEvent.KEYCODE_9,
                KeyEvent.KEYCODE_0,
                KeyEvent.KEYCODE_1 -> {
                    // 数字输入时跳转到下一个输入框
                    focusNext()
                }
            }
        }
        // Returning false leaves the key to the EditText's default handling, so Delete and digits
        // still edit the text.
        return false
    }

    // 编辑动作处理
    private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // 触发完成回调（最后一格填满时已由输入监听提交）
            val code = getCode()
            // Done in the last box is ignored, because afterTextChanged already submitted when
            // that box was filled.
            if (code.length == 4 && tag.toString().toInt() != list.size - 1) {
                onDone(code)
            }
        }
        return false
    }

    /**
     * 回调函数
     */
    var onDone: (String) -> Unit = {}

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Clearing a box with setText(null) or "" lands here, and returning early stops
                // that clearing from moving focus forward.
                if (p0.isNullOrBlank()) return
                val len = list.size - 1
                val current = tag.toString().toInt()
                // With four boxes, len is 3, so tags 0 to 2 advance and only tag 3 tries to
                // submit.
                if (current in 0 until len) {
                    // 如果当前索引在有效范围内，聚焦到下一个输入框
                    focusNext()
                } else if (tag.toString().toInt() == list.size - 1) {
                    // 如果是最后一个输入框，获取完整的PIN码
                    val code = getCode()
                    // A gap blocks submission: boxes "1", "2", "" and then "5" typed in the last
                    // box join to "125", which has three characters, so onDone is not called.
                    if (code.length == 4) {
                        // 如果PIN码长度为4，触发完成回调
                        onDone(code)
                    }
                }
            }
        })

        // 设置焦点变化监听器
        onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            handleFocusChange(view, hasFocus)
        }

        // 设置按键监听器
        setOnKeyListener { view, keyCode, event -> handleKeyEvent(view, keyCode, event) }

        // 设置编辑动作监听器
        setOnEditorActionListener { p0, p1, p2 -> handleEditorAction(p0, p1, p2) }
    }

    fun getCode(): String {
        val builder = StringBuilder()

        // Appends each box's text in list order, so empty boxes add nothing and the result is
        // shorter than four characters.
        list.map {
            builder.append(it.text)
        }

        return builder.toString()
    }

    /**
     *  跳转到下一格输入框
     */
    fun focusNext() {
        val index = tag.toString().toInt()
        // 最后一格没有下一格
        if (index + 1 in list.indices) {
            val focusView = list[index + 1].apply {
                // Places the cursor after any existing text in the next box.
                setSelection(text?.length ?: 0)
            }
            focusView.requestFocus()
        }
    }

    /**
     *  跳转到前一格输入框
     */
    fun focusPrevious() {
        val index = tag.toString().toInt()
        val previous = index - 1
        if (previous in list.indices) {
            val focusView = list[previous].apply {
                // The box being returned to is emptied, so the user re-enters that digit instead
                // of editing it.
                setText("")
                setSelection(0)
            }
            focusView.requestFocus()
        }
    }
}
