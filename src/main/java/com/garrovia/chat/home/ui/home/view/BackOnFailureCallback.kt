/*
 * Moves the home activity's task to the background on a failure callback; the nullable code and
 * message are both ignored.
 */
package com.garrovia.chat.home.ui.home.view

class BackOnFailureCallback(private val activity: HomeActivity) : (Int?, String?) -> Unit {
    override fun invoke(integer: Int?, s: String?) {
        moveToBackOnFailure(integer, s)
    }

    private fun moveToBackOnFailure(integer: Int?, s: String?) {
        activity.moveTaskToBack(true)
    }

}
