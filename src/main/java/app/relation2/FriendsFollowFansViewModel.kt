/*
 * Pages through a list by a cursor id, keeps the loaded rows in friendsList, and posts each page
 * response to friendFansResult. When a type 1 list ends up empty, it loads recommended users into
 * recommendList. Both loads share lastId and friendsList, so a fresh list must start with
 * isRefresh true. Follow toggles and unread chat data go to their own LiveData.
 */
package app.relation2

import androidx.lifecycle.MutableLiveData
import app.relation.FriendsFollowFansRepository
import app.user.FollowManger
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.ChatUnReadResponse
import com.garrovia.chat.common.net.entity.FriendsFollowFansBean
import com.garrovia.chat.common.net.entity.ListBean
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.RecommendUserBean
import unnamed.SingleEventLiveData

class FriendsFollowFansViewModel : BaseViewModel() {

    /**
     * Paging cursor, taken from each successful response; null or 0 counts as the first page.
     */
    var lastId: Int? = null
    val friendsList = mutableListOf<FriendsFollowFansBean>()
    var refreshing = false
    val friendFansResult = SingleEventLiveData<PageBean<FriendsFollowFansBean>>()
    val followState = MutableLiveData<Boolean>()
    val recommendList = mutableListOf<RecommendUserBean>()
    val recommendResult = SingleEventLiveData<ListBean<RecommendUserBean>>()
    var chatUnReadLiveData = MutableLiveData<ChatUnReadResponse>()


    val api: FriendsFollowFansRepository by lazy { FriendsFollowFansRepository() }

    fun loadFriendFollowFans(isRefresh: Boolean, type: Int) {
        refreshing = isRefresh
        if (isRefresh) {
            // With no cursor, the request fetches the first page.
            lastId = null
        }
        launchWithLoading(
            requestBlock = { api.getFriendFollowFans(lastId, type) },
            resultCallback = {
                if (it is ApiSuccessResponse<*>) {
                    // Only a success response moves the cursor, so after a failure the next call
                    // asks for the same page again.
                    lastId = it.data?.lastId
                }
                if (isRefresh) {
                    // Cleared in the callback rather than before the request, so the old rows stay
                    // until a response arrives.
                    friendsList.clear()
                }
                it.data?.list?.let {
                    friendsList.addAll(it)
                }
                friendFansResult.value = it
                // An empty list of type 1 falls back to recommended users
                if (friendsList.isEmpty() && type == 1) {
                    loadRecommend()
                }
            }
        )
    }

    fun loadChatUnRead() {
        launchWithLoading(
            requestBlock = { api.chatUnRead() },
            resultCallback = {
                it.data?.let {
                    chatUnReadLiveData.value = it
                }
            }
        )
    }

    fun setUserFollow(userId: String, follow: Boolean) {
        FollowManger.getInstance().follow(userId, follow) {
            // The boolean from the follow callback is posted unchanged.
            followState.value = it
        }
    }

    /**
     * True for null or 0, e.g. after a refresh or when a response returned lastId 0.
     */
    fun isFirstPage() =
        lastId == null || (lastId != null && lastId == 0)

    private fun loadRecommend() {
        launchWithLoading(
            requestBlock = { api.recommendUserList() },
            resultCallback = {
                it.data?.list?.let {
                    // Replaced rather than appended; kept as is when the response has no list.
                    recommendList.clear()
                    recommendList.addAll(it)
                }
                recommendResult.value = it
            }
        )
    }
}
