package com.garrovia.chat.home.ui.home.view

/**
 * Delegates to the fragment's refresh.
 */
class FirstAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        fragment.refresh()
    }
}
