/*
 * Does nothing when invoked, serving wherever an empty () -> Unit is needed.
 */
package com.garrovia.chat.home.ui.home.view

object NoOpAction : () -> Unit {
    override fun invoke() {
        // 默认空实现
    }
}
