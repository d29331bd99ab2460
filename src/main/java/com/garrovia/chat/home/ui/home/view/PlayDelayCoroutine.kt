/*
 * Suspending function object that waits a fixed number of milliseconds.
 */
package com.garrovia.chat.home.ui.home.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PlayDelayCoroutine(
    private val time: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A zero or negative time returns at once.
        delay(time.toLong())
    }
}
