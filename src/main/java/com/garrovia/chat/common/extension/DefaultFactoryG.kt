/*
 * Returns a new default TextStyle each time it is invoked as a factory.
 */
package com.garrovia.chat.common.extension

import style.TextStyle

object DefaultFactoryG : () -> TextStyle {
    override fun invoke(): TextStyle {
        return TextStyle()
    }
}
