/*
 * Backs a home "life" screen: it keeps the feed, topic and recommended-user lists and loads them
 * from a lazily created LifeRepo inside coroutines, then publishes the results through LiveData.
 * Paging keeps lastId, currentTab and offset between calls, and a refresh resets the cursor and
 * replaces the list. feedList is shared state: loading fills it, deleting shrinks it, and the
 * update methods change items in place. Each update method returns the affected index so the UI
 * can redraw that one row.
 */
package app.feed.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.feed.FeedManager
import app.user.UserManager
import app.util.MmkvUtil
import app.util.TimeUtils
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.EntertainTable
import com.garrovia.chat.common.net.entity.FeedNewBean
import com.garrovia.chat.common.net.entity.FeedTopic
import com.garrovia.chat.common.net.entity.HotBlessData
import com.garrovia.chat.common.net.entity.LifeFeedType
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.ListBean
import com.garrovia.chat.common.net.entity.LoveBlessData
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.RecommendUserBean
import com.garrovia.chat.common.net.entity.TitleTab
import com.garrovia.chat.common.util.AppToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.SingleEventLiveData

internal class HomeLifeVM : BaseViewModel() {

    val feedList: MutableList<FeedNewBean> = ArrayList()
    val feedResult = SingleEventLiveData<PageBean<FeedNewBean>>()

    val topicList: MutableList<FeedTopic> = ArrayList()
    val topicLiveData = MutableLiveData<List<FeedTopic>>()

    val tableResult = SingleEventLiveData<EntertainTable>()

    val recommendResult = SingleEventLiveData<ListBean<RecommendUserBean>>()


    val recommendUsers = mutableListOf<RecommendUserBean>()

    /**
     * Finds the first item whose post id matches, copies its visibility flag, and returns that
     * index or -1 when nothing matches.
     */
    fun updateMoment(data: LifeMoment): Int {
        return feedList.indexOfFirst { it.feed?.id == data.id }
            .also { index ->
                if (index != -1) {
                    feedList[index].feed?.isAllowOtherSee = data.isAllowOtherSee
                }
            }
    }

    /**
     * Same pattern for hot items: it copies the status and count onto the first item with a
     * matching hotId and returns its index or -1.
     */
    fun updateHot(data: HotBlessData): Int {
        return feedList.indexOfFirst {
            it.hot?.hotId == data.hotId
        }.also { index ->
            if (index != -1) {
                feedList[index].hot?.haveAddHot = data.status
                feedList[index].hot?.hotCount = data.hotCount
            }
        }
    }

    /**
     * Same pattern for love items, matched by loveId.
     */
    fun updateLove(data: LoveBlessData): Int {
        return feedList.indexOfFirst {
            it.love?.loveId == data.loveId
        }.also { index ->
            if (index != -1) {
                feedList[index].love?.bless = data.status
                feedList[index].love?.loveHotNum = data.loveHotNum
            }
        }
    }

    /**
     * position must be a valid index into feedList. An item without a post is ignored.
     */
    fun commentFeed(position: Int, comment: String) {
        feedList[position].feed?.let {
            FeedManager.instance.comment(it, comment)
        }
    }

    val deleteLiveData = MutableLiveData<Int>()

    fun deleteFeed(position: Int) {
        // The item is captured before the request so it can be found again by reference once the
        // request returns.
        val item = feedList[position]
        item.feed?.let {
            launch({ service.deleteFeed(it.id) }, {
                if (it.isSuccess) {
                    AppToast.show("删除成功")
                    // The item is looked up again after the async delete returns, since an insert
                    // or removal in between shifts the indices.
                    val index = feedList.indexOfFirst { f -> f === item }
                    if (index != -1) {
                        feedList.removeAt(index)
                        deleteLiveData.postValue(index)
                    }
                }
            })
        }
    }

    /**
     * Likes or unlikes the post at [position]; items without a post (banner, love, hot) are skipped.
     */
    fun likeItem(position: Int) {
        feedList[position].feed?.let {
            FeedManager.instance.feedPraise(it)
        }
    }

    fun shareFeed(position: Int) {
        feedList[position].feed?.let {
            FeedManager.instance.updateFeedSee(it)
        }
    }

    /**
     * Paging cursor: a refresh sets it to 0, and a successful response replaces it with the
     * server's lastId.
     */
    var lastId: Int? = null
    var currentTab: TitleTab? = null
    var offset: Int? = null
    private var currentJob: Job? = null
    private val serviceLazy = lazy { LifeRepo() }
    private var loadTimeMillis: Long = System.currentTimeMillis()

    var showCommentTip = false

    init {
        loadCommentTip()
    }

    /**
     * The stored day defaults to 0L. The tip shows only when that stored time is not today and the
     * user is not male.
     */
    fun loadCommentTip() {
        val preViewTime = MmkvUtil.getShardedLong("commentTipDay", 0L)
        val isToday = TimeUtils.isSameDay(preViewTime)
        showCommentTip = !isToday && !UserManager.instance.isMale()
    }

    val service: LifeRepo
        get() = serviceLazy.value

    var selectedIndex = -1
    /**
     * The previous load job is cancelled so only the newest request writes to feedList. On refresh
     * the list is cleared only after the response arrives, and it is cleared even if the request
     * failed.
     */
    fun loadLifeFeed(refresh: Boolean) {
        if (refresh) {
            lastId = 0
        }
        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            // With no tab selected, type 0 is requested.
            val tab = currentTab?.type ?: 0
            val resp = service.getFeedList(tab, lastId, offset)
            if (resp is ApiSuccessResponse) {
                lastId = resp.response.lastId
            }
            if (refresh)
                feedList.clear()
            resp.data?.let {
                it.list?.let { it1 -> feedList.addAll(it1) }
            }
            // selectedIndex becomes the first item of the FEED type, or -1 if there is none.
            selectedIndex = feedList.indexOfFirst {
                it.type == LifeFeedType.FEED.type
            }
            feedResult.value = resp
            // An empty list on a tab with needRecommend == 1 starts a recommended-user load.
            val needRecommend = feedList.isEmpty() && (currentTab?.needRecommend == 1)
            if (needRecommend) {
                loadRecommend()
            }
        }
    }


    fun loadTable() {
        launch({ service.getEntertainTable() }, {
            tableResult.value = it
        })
    }


    fun loadTopic() {
        launch({ service.getFeedTopics(1) }, {
            // The list is cleared before the success check, so a failed request posts an empty
            // list.
            topicList.clear()
            if (it.isSuccess) {
                it.data?.let { it1 -> topicList.addAll(it1) }
            }
            topicLiveData.postValue(topicList)
        })
    }

    // True once more than three minutes have passed since the last load time.
    val freshOnEntry: Boolean get() = System.currentTimeMillis() - loadTimeMillis > 3 * 60 * 1000

    /**
     * True only on the tab whose type is 1, and only while the comment tip is shown.
     */
    fun needsRecommend(): Boolean {
        return currentTab?.type == FeedTabType.Recommend.type
                && showCommentTip
    }

    /**
     * Restarts the three-minute window checked by freshOnEntry. The window first starts when the
     * view model is created.
     */
    fun resetLoadTime() {
        loadTimeMillis = System.currentTimeMillis()
    }

    fun loadRecommend() {
        launch({ service.getRecommendUsers(currentTab?.type ?: 0) }, {
            // Users are replaced only when the response carries a list, but the result is posted
            // either way.
            it.data?.list?.let { users ->
                recommendUsers.clear()
                recommendUsers.addAll(users)
            }
            recommendResult.value = it
        })
    }

    enum class FeedTabType(val type: Int) {
        Recommend(1); //推荐
    }
}
