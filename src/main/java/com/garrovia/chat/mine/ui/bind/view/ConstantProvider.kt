/*
 * Function object that ignores both arguments and always returns the stored position.
 */
package com.garrovia.chat.mine.ui.bind.view

class ConstantProvider(
    private val pos: Int
) : ((Any, Int) -> Int) {

    override fun invoke(p1: Any, p2: Int): Int {
        return pos
    }
}
