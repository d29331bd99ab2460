/*
 * Wraps the list of user entries in one response object.
 */
package com.garrovia.chat.common.net.entity

/**
 * Any consumer iterates list to read each SmallScripListBean entry.
 */
data class SmallScripListResponse(
    val list: List<SmallScripListBean>
)
