/*
 * Forwards only afterTextChanged to the given callback and ignores the other two TextWatcher
 * hooks; the activity attaches it to the ID-number field.
 */
package com.garrovia.chat.mine.ui.certification.view

import android.text.Editable
import android.text.TextWatcher

class IdNumTextWatcher(private val callback: (Editable?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        callback(s)
    }
}
