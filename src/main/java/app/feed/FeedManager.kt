/*
 * Sends feed actions (visibility toggle, commenting, comment deletion, likes and two bless
 * actions) to the LifeRepo service through one shared coroutine scope. Each method fires its
 * request and returns at once; the result lambda given to launchApi applies the server reply to
 * the passed-in model objects and broadcasts it on LiveEventBus channels so other screens can
 * refresh. Four of the six actions run inside UserManager.instance.runWhenAllowed; updateFeedSee
 * and deleteComment do not.
 */
package app.feed

import app.feed.vm.LifeRepo
import app.user.ActivityStack
import app.user.DialogHelper
import app.user.UserManager
import app.viewscope.launchApi
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.net.entity.FeedComment
import com.garrovia.chat.common.net.entity.FeedHot
import com.garrovia.chat.common.net.entity.FeedLove
import com.garrovia.chat.common.net.entity.HotBlessData
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.util.AppToast
import kotlinx.coroutines.MainScope

/**
 * The private constructor leaves the lazy instance in the companion as the only way to get a
 * FeedManager.
 */
class FeedManager private constructor() {

    /**
     * Shared by every request, and MainScope runs result callbacks on the main thread, so they can
     * change model objects and show toasts.
     */
    private val scope = MainScope()

    private val service: LifeRepo by lazy {
        ServiceFactory.getService(LifeRepo::class.java)
    }

    fun updateFeedSee(data: LifeMoment) {
        // A hidden feed (0) becomes visible (1); anything else becomes hidden
        val isAllowOtherSee = (data.isAllowOtherSee ?: -1) != 0
        val allowOtherSee = if (isAllowOtherSee) 0 else 1
        // The model changes only after a successful reply, so a failed request keeps the old
        // visibility: a value of 1 sends 0, and only on success is data set to 0 and posted on
        // FEED_PRIVATE.
        scope.launchApi({
            service.updateFeedExpose(data.id, allowOtherSee)
        }) {
            if (it.isSuccess) {
                data.isAllowOtherSee = allowOtherSee
                LiveEventBus.get<LifeMoment>("FEED_PRIVATE").post(data)
            }
        }
    }

    /**
     * A null feedComment posts a top-level comment. Otherwise its id is sent as the parent, and
     * the tips flag is cleared on that comment instead of on the feed.
     */
    fun comment(
        data: LifeMoment,
        comment: String,
        feedComment: FeedComment? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        UserManager.instance.runWhenAllowed {
            scope.launchApi({
                service.postComment(comment, data.id, feedComment?.id)
            }) {
                if (it.isSuccess) {
                    AppToast.show("评论成功")
                    // The count is copied from the server reply, not incremented locally, so it
                    // stays unchanged when the reply has no data.
                    it.data?.also {
                        data.commentNum = it.commentNum
                    }
                    if (feedComment == null) {
                        data.isShowTips = 0
                    } else {
                        feedComment.isShowTips = 0
                    }
                    LiveEventBus.get<CommentEvent>("FEED_COMMENT").post(CommentEvent(data.id, data.commentNum))
                    onSuccess?.invoke()
                } else if (it.code == HttpError.VIEW_NEED_REAL_NAME.code) {
                    (ActivityStack.getInstance().currentActivity)?.also { activity ->
                        DialogHelper.showRealNameVerifyTip(activity, it.msg)
                    }
                }
            }
        }
    }

    fun deleteComment(data: LifeMoment, feedComment: FeedComment) {
        scope.launchApi({
            service.deleteComment(feedComment.id)
        }) {
            // Unlike comment, the count is copied from the reply even when the request fails,
            // while the toast and event happen only on success.
            it.data?.also {
                data.commentNum = it.commentNum
            }
            if (it.isSuccess) {
                AppToast.show("删除评论成功")
                LiveEventBus.get<CommentEvent>("FEED_COMMENT").post(CommentEvent(data.id, data.commentNum))
            }
        }
    }

    fun feedPraise(data: LifeMoment, callback: (() -> Unit)? = null) {
        UserManager.instance.runWhenAllowed {
            // Only state 1 counts as liked, so any other value, such as 0 or 2, targets 1.
            val isPraise = data.praiseState == 1
            val targetState = if (isPraise) 0 else 1
            scope.launchApi({
                service.postFeedPraise(data.id, targetState)
            }) {
                if (it.isSuccess) {
                    data.praiseState = targetState
                    // praiseNum counts the others' likes; this user's own is added to it.
                    data.praiseCount = it.data?.praiseNum?.plus(targetState) ?: (data.praiseCount + if (targetState == 1) 1 else -1)
                    LiveEventBus.get<PraiseEvent>("FEED_PRAISE")
                        .post(PraiseEvent(data.id, data.praiseState, data.praiseCount))
                    callback?.invoke()
                }
            }
        }
    }

    fun hotBless(data: FeedHot) {
        UserManager.instance.runWhenAllowed {
            scope.launchApi({
                service.hotBlessPraise(data.hotId)
            }) {
                if (it.isSuccess) {
                    // Both fields come from the reply, so a success without data changes nothing
                    // and posts no event.
                    it.data?.also {
                        data.haveAddHot = it.status
                        data.hotCount = it.hotCount
                        LiveEventBus.get<HotBlessData>("FEED_HOT_BLESS").post(it)
                    }
                }
            }
        }
    }

    fun feedLove(data: FeedLove) {
        UserManager.instance.runWhenAllowed {
            scope.launchApi({
                service.loveBlessPraise(data.id)
            }) {
                if (it.isSuccess) {
                    // The FeedLove object itself is not updated; only the reply is posted.
                    it.data?.also { LiveEventBus.get<Any>("FEED_LOVE_BLESS").post(it) }
                }
            }
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
         */
        val instance: FeedManager by lazy { FeedManager() }
    }

    /**
     * Posted on FEED_COMMENT after a comment is added or deleted, with the count already written
     * back to the feed.
     */
    class CommentEvent(val feedId: Int, val commentNum: Int)

    class PraiseEvent(val feedId: Int, val praiseState: Int, val praiseCount: Int)
}
