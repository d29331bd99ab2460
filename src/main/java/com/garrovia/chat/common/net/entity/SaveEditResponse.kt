/*
 * Holds the tip text returned after saving an edit.
 */
package com.garrovia.chat.common.net.entity

data class SaveEditResponse(
    val userInfoRewardTips: String
)
