/*
 * Immutable holder for one activity entry's display text, image URL and router.
 */
package com.garrovia.chat.common.net.entity

data class AppActivityBean(
    val title: String,
    val imageUrl: String,
    val subTitle: String,
    val router: String,
    val jumpTxt: String
)
