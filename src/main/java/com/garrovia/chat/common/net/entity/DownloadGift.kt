/*
 * Describes a downloadable gift whose file may be null and whose size is text.
 */
package com.garrovia.chat.common.net.entity

data class DownloadGift(
    val id: Int,
    val name: String,
    val file: String?,
    val fileSize: String,//文件大小
)
