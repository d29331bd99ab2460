/*
 * Posts a task on the home binding's container view that moves the activity's task to the
 * background 200 milliseconds later.
 */
package com.garrovia.chat.home.ui.home.view

class DelayedBackAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.container.postDelayed(
            { moveActivityToBack(activity) }, 200
        )
    }

    companion object {
        private fun moveActivityToBack(activity: HomeActivity) {
            activity.moveTaskToBack(true)
        }
    }

}
