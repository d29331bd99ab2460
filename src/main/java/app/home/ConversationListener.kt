/*
 * Relays conversation events from the IM SDK to RecentContactViewModel. Changed and new
 * conversation lists are each logged, then merged by handleConversations(list, false) in a
 * coroutine on the view model's scope using the IO dispatcher. Because viewModelScope is cancelled
 * when the view model is cleared, the merges are tied to its lifetime. Changes to the total unread
 * count only reach the superclass.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.log.AppLogger
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The listener keeps this view model for as long as the SDK holds the listener.
 */
class ConversationListener(val viewModel: RecentContactViewModel) : V2TIMConversationListener() {
    override fun onConversationChanged(list: MutableList<V2TIMConversation>?) {
        super.onConversationChanged(list)
        AppLogger.logError("IM Status: onConversationChanged")
        // The merge runs on the IO dispatcher, off the SDK callback thread. A null list is passed
        // through to handleConversations unchanged.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            onConversationChangedCoroutine(viewModel, list)
        }
    }

    override fun onNewConversation(list: MutableList<V2TIMConversation>?) {
        super.onNewConversation(list)
        AppLogger.logError("IM Status: onNewConversation")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            onNewConversationCoroutine(viewModel, list)
        }
    }

    /**
     * Only calls super, so the view model never receives unread totals from this listener.
     */
    override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
        super.onTotalUnreadMessageCountChanged(totalUnreadCount)
    }

    /** Changed conversations are merged into the lists like a page of the full list. */
    private fun onConversationChangedCoroutine(viewModel: RecentContactViewModel, list: List<V2TIMConversation>?) {
        viewModel.handleConversations(list, false)
    }

    /** New conversations go through the same merge as changed ones. */
    private fun onNewConversationCoroutine(viewModel: RecentContactViewModel, list: List<V2TIMConversation>?) {
        viewModel.handleConversations(list, false)
    }
}
