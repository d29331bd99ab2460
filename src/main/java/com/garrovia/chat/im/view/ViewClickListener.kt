/*
 * A click handler that acts only on the emoji button. It shows the emoji frame and emotion layout
 * and hides the more and voice frames. It gives the emoji recycler an eight-column grid with
 * emojiPanel as its adapter. About 100 ms later, it refreshes the fragment's adapter.
 */
package com.garrovia.chat.im.view

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import resources.AppResources

class ViewClickListener(private val messageFragment: MessageFragment) : (View?) -> Unit {
    fun onClick(view: View?) {
        // The view must be non-null; clicks on any other id are ignored.
        if (view!!.id == AppResources.IdRes.emojiButton) {
            messageFragment.binding.frameMore.visibility = View.GONE
            messageFragment.binding.frameEmoji.visibility = View.VISIBLE
            messageFragment.emotionBinding?.root?.visibility = View.VISIBLE
            messageFragment.binding.frameVoice.visibility = View.GONE
            val recyclerView: RecyclerView = messageFragment.binding.root.findViewById(AppResources.IdRes.emojiRecycler)
            // A new layout manager is set on every click, so the grid is rebuilt each time.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 8)
            recyclerView.adapter = messageFragment.emojiPanel
            messageFragment.binding.root.postDelayed(
                { scrollToLatest(messageFragment) },
                100,
            )
        }
    }

    override fun invoke(view: View?) = onClick(view)

    companion object {
        private fun scrollToLatest(messageFragment: MessageFragment) {
            messageFragment.refreshAdapter()
        }
    }
}
