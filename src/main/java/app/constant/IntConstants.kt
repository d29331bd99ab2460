/*
 * Holds one integer constant, INT_1, equal to 1.
 */
package app.constant

object IntConstants {
    const val INT_1 = 1
}
