/*
 * Platform entry whose discountPrice and choice fields stay mutable after construction.
 */
package com.garrovia.chat.common.net.entity

data class PlatFormBean(val type: String, val name: String, var discountPrice: String, var choice: Boolean)
