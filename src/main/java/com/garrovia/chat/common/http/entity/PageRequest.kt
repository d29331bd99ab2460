/*
 * Request for paged queries; pageSize defaults to 20 items per page.
 */
package com.garrovia.chat.common.http.entity

data class PageRequest(
	val pageNum: Int,
	val pageSize: Int = 20
)
