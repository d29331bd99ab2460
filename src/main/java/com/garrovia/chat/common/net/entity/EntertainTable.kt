/*
 * Wraps a non-null, read-only list of TitleTab entries under the table property.
 */
package com.garrovia.chat.common.net.entity

data class EntertainTable(
    val table: List<TitleTab>
)
