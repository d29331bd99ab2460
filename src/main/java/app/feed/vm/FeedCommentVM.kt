/*
 * Holds one feed's moment and its comments, loading both by feedId through LifeRepo and publishing
 * each result once through single-event LiveData. The moment is kept as the first element of
 * moments, so praise, comment and delete-comment actions only reach FeedManager after loadFeedInfo
 * has added it. selectedIndex names the comment being replied to, with -1 meaning a reply to the
 * moment itself.
 */
package app.feed.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.feed.FeedManager
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.FeedComment
import com.garrovia.chat.common.net.entity.LifeMoment
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.SingleEventLiveData

class FeedCommentVM : BaseViewModel() {
    val comments = mutableListOf<FeedComment>()
    val moments = mutableListOf<LifeMoment>()
    val commentsState = SingleEventLiveData<List<FeedComment>>()
    val momentState = SingleEventLiveData<LifeMoment>()
    var selectedIndex: MutableLiveData<Int> = MutableLiveData()
    val deleteResult = SingleEventLiveData<Any>()

    var feedId = -1
    private val service by lazy {
        LifeRepo()
    }

    fun getCurrentMoment(): LifeMoment? = moments.firstOrNull()

    fun updateAllowOtherSee(data: LifeMoment) {
        getCurrentMoment()?.isAllowOtherSee = data.isAllowOtherSee
    }

    fun handleCommentAction(pos: Int) {
        val comment = comments[pos]
        getCurrentMoment()?.let {
            FeedManager.instance.deleteComment(it, comment)
        }
    }

    fun handleMomentAction() {
        val moment = moments[0]
        FeedManager.instance.feedPraise(moment)
    }

    fun sendComment(content: String) {
        val selectIndex = selectedIndex.value ?: -1
        // An unset or -1 selection sends a top-level comment, while 2 would reply to the third
        // entry in comments.
        val toComment =  if (selectIndex == -1) null else comments[selectIndex]
        getCurrentMoment()?.let {
            FeedManager.instance.comment(it, content, toComment)
        }
    }
    fun deleteFeed() {
        launchWithLoading({
            service.deleteFeed(feedId)
        }, {
            deleteResult.value = it
        })
    }

    fun loadComments() {
        launchWithLoading({
            service.getFeedComments(feedId)
        }, {
            comments.clear()
            if (it.isSuccess) {
                comments.addAll(it.data ?: emptyList())
            }
            // Requires a loaded moment, since moments[0] throws on an empty list; after a failed
            // request comments is empty, so the count becomes 0.
            moments[0].commentNum = comments.size
            commentsState.value = it
        })
    }

    fun loadFeedInfo() {
        viewModelScope.launch {
            // Both requests start at once and are awaited afterwards, so total wait is roughly the
            // slower of the two.
            val momentDeferred = async {
                service.getFeedInfo(feedId)
            }
            val commentDeferred = async {
                service.getFeedComments(feedId)
            }
            val momentPacket = momentDeferred.await()
            val commentPacket = commentDeferred.await()
            // Comments are replaced only when the moment request succeeds, yet both packets are
            // posted to observers either way.
            if (momentPacket.isSuccess) {
                momentPacket.data?.let { moments.add(it) }
                comments.clear()
                comments.addAll(commentPacket.data ?: emptyList())
            }
            momentState.value = momentPacket
            commentsState.value = commentPacket
        }
    }

    fun resetSelection() {
        selectedIndex.value = -1
    }
}
