/*
 * Keeps the state for a paged script list: a repository, one-shot delivery of each loaded page, a
 * refresh flag and an optional unread count.
 */
package app.home

import app.zenrario.HomeRepository as HomeRepository2
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.SmallScripListBean
import unnamed.SingleEventLiveData

class ScriptListViewModel : BaseViewModel() {
    var refreshing: Boolean = false
    /**
     * The repository is built on first access, not when the view model is constructed.
     */
    val repository by lazy { HomeRepository2() }
    val pageData = SingleEventLiveData<PageBean<SmallScripListBean>>()

    var unreadCount: Int? = null
    /**
     * Null counts as no unread, as zero does. A negative count returns false.
     */
    fun hasNoUnread() = unreadCount == null || unreadCount == 0
}
