/*
 * A focus listener that refreshes the message fragment's adapter each time a view gains focus;
 * losing focus does nothing.
 */
package com.garrovia.chat.im.view

import android.view.View

class FocusChangeListener(private val messageFragment: MessageFragment) : (View?, Boolean) -> Unit {
    fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            messageFragment.refreshAdapter()
        }
    }

    override fun invoke(view: View?, hasFocus: Boolean) = onFocusChange(view, hasFocus)
}
