/*
 * Ignores both arguments and returns the value given at construction.
 */
package com.garrovia.chat.common.view.gift

class GiftCountNullKeyValue(private val value: Int) : (Any, Int) -> Int {
    override fun invoke(receiver: Any, position: Int): Int {
        return value
    }
}
