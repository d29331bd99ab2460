/*
 * Suspend block that posts the given string on the LiveEventBus key "UPDATE_1V1_FATE_TIME", so
 * observers of that key receive it.
 */
package com.garrovia.chat.im.view

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope

class FateTimeUpdateTask(val it: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LiveEventBus.get<String>("UPDATE_1V1_FATE_TIME")
            .post(it)
    }
}
