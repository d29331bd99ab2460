/*
 * Takes no arguments and asks the fragment to recheck its comment tip.
 */
package com.garrovia.chat.feed.fragment

internal class ReloadHandler(
    private val fragment: LifeListFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.checkCommentTip()
    }
}
