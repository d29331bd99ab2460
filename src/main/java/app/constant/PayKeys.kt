/*
 * Holds two string key constants, each valued exactly as its name.
 */
package app.constant

object PayKeys {
    const val PAY_MODE_KEY = "PAY_MODE_KEY"
    const val PICK_COUPON_KEY = "PICK_COUPON_KEY"
}
