/*
 * Mutable holder for a count, a selected flag and an index, starting at zero and false.
 */
package com.garrovia.chat.common.net.entity

class GiftCountModel {
    var count: Int = 0 //数量
    var select: Boolean = false //是否选中
    var index:Int = 0
}
