/*
 * Suspend block that asks the fragment's adapter to dispatch change 6 at the given position, and
 * does nothing when there is no adapter.
 */
package com.garrovia.chat.im.view

import kotlinx.coroutines.CoroutineScope

class DeleteFateMsgTask(val fragment: MessageFragment, val position: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.adapter?.dispatchChange(6, position)
    }
}
