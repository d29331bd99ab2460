/*
 * Cursor extensions that return null for SQL NULL columns instead of the getter's default value.
 * Each one checks isNull at the given column index before its typed read, so a stored 0 and a
 * missing value stay distinct.
 */
package db.cursor

import android.database.Cursor

fun Cursor.getIntOrNull(index: Int): Int? = if (isNull(index)) null else getInt(index)
fun Cursor.getLongOrNull(index: Int): Long? = if (isNull(index)) null else getLong(index)
fun Cursor.getStringOrNull(index: Int): String? = if (isNull(index)) null else getString(index)
fun Cursor.getBlobOrNull(index: Int): ByteArray? = if (isNull(index)) null else getBlob(index)
fun Cursor.getFloatOrNull(index: Int): Float? = if (isNull(index)) null else getFloat(index)
fun Cursor.getDoubleOrNull(index: Int): Double? = if (isNull(index)) null else getDouble(index)
fun Cursor.getShortOrNull(index: Int): Short? = if (isNull(index)) null else getShort(index)
