/*
 * Pairs a fixed message key with a state code that can change.
 */
package com.garrovia.chat.common.net.entity

data class GiveMeFlowerBean(val msgKey: String, var state: Int)
