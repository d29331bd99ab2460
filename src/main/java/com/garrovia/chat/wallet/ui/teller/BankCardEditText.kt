/*
 * Formats a numeric card-number field into groups of four digits separated by spaces, redoing the
 * format after every edit. The TextWatcher calls formatCardNumber, and its setText fires the
 * watcher again; the selfChanging flag absorbs that one nested call.
 */
package com.garrovia.chat.wallet.ui.teller

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class BankCardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(
    context, attrs, defStyleAttr
) {

    private val separator = " "

    private var selfChanging = false

    init {
        inputType = android.text.InputType.TYPE_CLASS_NUMBER
        formatCardNumber(text)
        // The call above runs before the watcher exists, so no nested call reset the flag; if it
        // stayed true, the user's first edit would go unformatted.
        selfChanging = false

        isFocusable = true
        isEnabled = true
        isFocusableInTouchMode = true

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                formatCardNumber(s)
            }
        })
    }

    /**
     * Removes the spaces, so "1234 5678" yields "12345678".
     */
    fun getCardNumber() = "$text".trim { it <= ' ' }.replace(separator.toRegex(), "")

    private fun formatCardNumber(s: Editable?) {
        // The setText below fires the watcher again; that nested call is skipped here
        if (selfChanging) {
            selfChanging = false
            return
        }
        selfChanging = true
        val number = "$s".trim { it <= ' ' }.replace(separator.toRegex(), "")
        val len = number.length
        val number2 = StringBuilder()
        for (i in 0 until len) {
            number2.append(number[i])
            // A space follows every fourth digit up to index 23, except after the last digit, so
            // "123456789" becomes "1234 5678 9"; digits past the 24th are not grouped.
            if ((i == 3 || i == 7 || i == 11 || i == 15 || i == 19 || i == 23)
                && i != len - 1
            ) {
                number2.append(separator)
            }
        }
        val newLen = number2.length
        setText(number2.toString())
        // The caret always moves to the end, even after an edit in the middle.
        setSelection(newLen)
    }
}
