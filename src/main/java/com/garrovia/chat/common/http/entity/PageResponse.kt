/*
 * Paged result wrapper; both fields default to null, so callers must handle missing values.
 */
package com.garrovia.chat.common.http.entity

data class PageResponse<T>(
	val list: List<T>? = null,

	val pageNext: Int? = null
)
