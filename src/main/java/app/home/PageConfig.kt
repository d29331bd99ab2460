/*
 * Holds one shared page size of 30 as a singleton value.
 */
package app.home

object PageConfig {
val pageSize = 30
}
