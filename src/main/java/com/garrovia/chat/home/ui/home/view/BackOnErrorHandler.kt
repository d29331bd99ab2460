/*
 * Sends the home activity's task to the background on any Throwable, ignoring the error itself.
 */
package com.garrovia.chat.home.ui.home.view

class BackOnErrorHandler(private val activity: HomeActivity) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        activity.moveTaskToBack(true)
    }

}
