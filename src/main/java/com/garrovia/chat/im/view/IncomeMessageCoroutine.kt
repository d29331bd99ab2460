/*
 * A suspend block that calls dispatchChange(4, 1) on the fragment's adapter and does nothing when
 * the adapter is null.
 */
package com.garrovia.chat.im.view

import kotlinx.coroutines.CoroutineScope

class IncomeMessageCoroutine(
    private val fragment: MessageFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.adapter?.dispatchChange(4, 1)
    }
}
