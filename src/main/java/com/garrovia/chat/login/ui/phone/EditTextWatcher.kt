/*
 * Adapts Android's TextWatcher so that only afterTextChanged does work, passing the finished
 * Editable to the supplied callback; the other two hooks are empty.
 */
package com.garrovia.chat.login.ui.phone

import android.text.Editable
import android.text.TextWatcher

/**
 * EditText 的文本监听器，负责触发回调
 * @param callback 文本变化后触发的回调函数
 */
class EditTextWatcher(private val callback: (Editable?) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // 无操作
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 无操作
    }

    override fun afterTextChanged(s: Editable?) {
        // 当文本完成改变后，调用传入的回调
        callback(s)
    }
}
