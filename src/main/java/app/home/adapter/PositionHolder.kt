/*
 * Keeps one mutable position, starting at 0, in a process-wide object.
 */
package app.home.adapter

object PositionHolder {

    var position: Int = 0

}
