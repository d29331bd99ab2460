/*
 * Splits a numeric code into a row of one-character boxes that share one ordered list, and each
 * box reads its own position from its tag. Typing moves focus forward through the text watcher and
 * the key listener, delete clears boxes backward, and focusing a box sends focus back while the
 * box before it is empty. Once the boxes hold six characters, collectCode joins their texts and
 * onDone receives the code, from the last box's watcher or from the Done action on another box. A
 * long press opens a popup whose callback spreads a six-character clipboard string over the boxes.
 * list and every tag must be set before any input arrives.
 */
package com.garrovia.chat.login.ui.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import app.config.AppResources
import app.util.DeviceInfo

class PhoneCodeView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    /**
     * Every box in the row, in order. A box's place here must match the number in its tag, because
     * moveToNext and moveToPrevious index by tag while handleFocusChange uses indexOf.
     */
    lateinit var list: List<PhoneCodeView>
    var onDone: (String) -> Unit = {}

    constructor(context: Context) : this(context, null)

    init {
        this.inputType = InputType.TYPE_CLASS_NUMBER
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Clearing a box, as moveToPrevious does, ends here, so clearing never moves
                // focus.
                if (editable.isNullOrBlank()) return
                val lastCodeIndex = list.size - 1
                // tag must hold a decimal integer. With six boxes, tag "2" moves focus to box 3,
                // and tag "5" takes the last-box branch.
                val index = Integer.parseInt(tag.toString())
                when {
                    index in 0..<lastCodeIndex -> moveToNext()
                    index == list.size - 1 -> {
                        val code = collectCode()
                        // Only a full six-digit code triggers onDone, from typing or the editor Done
                        // action.
                        if (code.length == 6) {
                            onDone(code)
                        }
                    }
                }
            }
        })
        setOnFocusChangeListener { view, hasFocus -> handleFocusChange(view, hasFocus) }
        setOnLongClickListener { view -> handleLongClick(view) }
        setOnKeyListener { view, keyCode, event -> handleKeyEvent(view, keyCode, event) }
        setOnEditorActionListener { view, actionId, event -> handleEditorAction(view, actionId, event) }
    }

    // Focus jumps back while the previous box is still empty, so digits are entered in order
    private fun handleFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            setBackgroundResource(AppResources.drawable.bg_code_focused)
            val previousIndex = list.indexOf(this) - 1
            if (previousIndex in list.indices && list[previousIndex].text.isNullOrEmpty()) {
                moveToPrevious()
            }
        } else if (text?.isBlank() != false) {
            setBackgroundResource(AppResources.drawable.bg_code_normal)
        }
    }

    private fun handleKeyEvent(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3,
                KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7,
                KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9 -> {
                    moveToNext()
                }

                KeyEvent.KEYCODE_DEL -> {
                    // This clears this box, and moveToPrevious then clears the box before it and
                    // focuses that box.
                    text = null
                    moveToPrevious()
                }
            }
        }
        // Returning false lets the view's default key handling still run after focus moves.
        return false
    }

    fun collectCode(): String {
        val stringBuilder = StringBuilder()
        // Empty boxes add nothing, so the length reaches 6 only when the boxes together hold six
        // characters.
        list.map {
            stringBuilder.append(it.text)
        }
        return stringBuilder.toString()
    }

    private fun fillFromClipboard() {
        val clipboard = DeviceInfo.instance.getClipboardText(context) ?: return
        if (clipboard.length != 6) return

        val chars = clipboard.toCharArray()
        // Each box is focused right after it is filled, so the box before it is never empty and
        // handleFocusChange does not jump back. Setting the last box runs the watcher's last-box
        // branch, which can call onDone.
        for (index in list.indices) {
            list[index].apply {
                setText(chars[index].toString())
                requestFocus()
                setSelection(text?.length ?: 0)
            }
        }
    }

    private fun showCopyMenu() {
        XPopup.Builder(context)
            .atView(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Top)
            .asCustom(CodeMenuPopupView(context) {
                fillFromClipboard()
            })
            .show()
    }

    private fun moveToNext() {
        val nextIndex = Integer.parseInt(tag.toString()) + 1
        // Past the last box this returns, so the last box keeps focus.
        if (nextIndex !in 0..<list.size) return
        list[nextIndex].apply {
            setSelection(text?.length ?: 0)
            requestFocus()
        }
    }

    private fun moveToPrevious() {
        val previousIndex = Integer.parseInt(tag.toString()) - 1
        if (previousIndex !in 0..<list.size) return
        list[previousIndex].apply {
            // The blank text makes the watcher return early, so this box keeps focus.
            setText("")
            setSelection(0)
            requestFocus()
        }
    }

    private fun handleLongClick(view: View): Boolean {
        showCopyMenu()
        // Returning true consumes the long press, so the default long-press handling does not run.
        return true
    }

    private fun handleEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The last box has sent the full code already as it was typed.
            val code = collectCode()
            if (code.length == 6 && Integer.parseInt(tag.toString()) != list.size - 1) onDone(code)
            // Returning false leaves the Done action to the default editor handling.
            return false
        }
        return false
    }
}
