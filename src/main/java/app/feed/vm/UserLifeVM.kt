/*
 * Holds one user's life moments, paged by a lastId cursor. getMyLifeFeed chooses the own-feed or
 * other-user request, cancels the previous one, and appends the results to lifeMoments before
 * emitting on resultLiveData. Commenting and praising pass the item at a position to FeedManager.
 * Deleting and visibility changes find items by id, and deletions report the removed index through
 * deletedPosition.
 */
package app.feed.vm

import androidx.lifecycle.MutableLiveData
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.util.AppToast
import app.feed.FeedManager
import kotlinx.coroutines.Job
import unnamed.SingleEventLiveData
import app.user.UserManager

class UserLifeVM : BaseViewModel() {

    //不为空并且不等于我自己
    var userId: String? = null

    var lastId: Int? = null

    val lifeMoments = mutableListOf<LifeMoment>()

    private var requestJob: Job? = null

    val resultLiveData = SingleEventLiveData<PageBean<LifeMoment>>()

    val deletedPosition = MutableLiveData<Int>()

    private val api by lazy { LifeRepo() }

    fun commentMoment(position: Int, comment: String) {
        val lifeMoment = lifeMoments[position]
        FeedManager.instance.comment(lifeMoment, comment)
    }

    fun deleteFeed(position: Int) {
        // Out-of-range positions are ignored here, whereas commentMoment and praiseMoment index
        // the list directly.
        if (lifeMoments.size > position) {
            val data = lifeMoments[position]
            launchWithLoading({
                api.deleteFeed(data.id)
            }, {
                if (it.isSuccess) {
                    AppToast.show("删除成功")
                    // The item is looked up by id again because the list may have changed while
                    // the request ran. The index found now, not the original position, is removed
                    // and posted.
                    val deletedPos = lifeMoments.indexOfFirst { it1 ->
                        it1.id == data.id
                    }
                    if (deletedPos != -1) {
                        lifeMoments.removeAt(deletedPos)
                        deletedPosition.postValue(deletedPos)
                    }
                }
            })
        }
    }

    fun praiseMoment(position: Int) {
        val lifeMoment = lifeMoments[position]
        FeedManager.instance.feedPraise(lifeMoment)
    }

    fun getMyLifeFeed(refresh: Boolean) {
        if (refresh) {
            lastId = 0
        }
        requestJob?.cancel()

        requestJob = launchWithLoading({
            if (isMine()) {
                api.getMyFeedList(lastId)
            } else {
                // The !! cannot fail here, since isMine is true whenever userId is null.
                api.getUserFeedList(userId!!, lastId)
            }
        }, {
            if (it is ApiSuccessResponse) {
                lastId = it.response.lastId
            }
            if (refresh) {
                lifeMoments.clear()
            }
            it.data?.list?.let { it1 -> lifeMoments.addAll(it1) }
            resultLiveData.value = it
        })
    }

    /**
     * Returns the index whose flag was copied, or -1 when no item has that id.
     */
    fun updateAllowOtherSee(data: LifeMoment): Int {
        val position = lifeMoments.indexOfFirst {
            it.id == data.id
        }
        if (position != -1) {
            lifeMoments[position].isAllowOtherSee = data.isAllowOtherSee
        }
        return position
    }

    /**
     * A null userId counts as the signed-in user.
     */
    private fun isMine(): Boolean {
        return userId == null || userId == UserManager.instance.getUid()
    }
}
