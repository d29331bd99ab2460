/*
 * Hands analytics events and raw log text to HTlogRepo on background coroutines, so callers return
 * at once without waiting for the network.
 */
package app.log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ErrorReporter {
    private val repo = HTlogRepo()

    fun report(eventId: Int, code: String? = "", value: String? = "") {
        launchPush(eventId, code, value)
    }

    private fun launchPush(eventId: Int, code: String?, value: String?) {
        // Each call starts a new MainScope coroutine on Dispatchers.IO; nothing is returned or
        // awaited.
        MainScope().launch(Dispatchers.IO) {
            repo.pushEvent(eventId = eventId, code = code, value = value)
        }
    }

    fun uploadLog(log: String) {
        MainScope().launch(Dispatchers.IO) {
            repo.uploadLog(log)
        }
    }
}
