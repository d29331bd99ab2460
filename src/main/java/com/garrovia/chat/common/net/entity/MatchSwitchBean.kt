/*
 * Pairs a match type with a switch flag; only a switch of 1 counts as matching.
 */
package com.garrovia.chat.common.net.entity

data class MatchSwitchBean(
    val fastMatchType: Int,
    val switch: Int
) {
    fun isMatching(): Boolean {
        return switch == 1
    }
}
