/*
 * Sends follow or unfollow requests for a user and keeps a process-wide in-memory record of the
 * results. follow runs only through UserManager.instance.runWhenAllowed, launches on MainScope and
 * calls FollowRepo; on success it stores the state, shows a toast, posts an event and reports true
 * to the callback. getFollowStatus reads that record.
 */
package app.user

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.FollowStatusChangeBean
import com.garrovia.chat.common.util.AppToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FollowManger private constructor() {
    companion object {
        private val lazyInstance: Lazy<FollowManger> = lazy { FollowManger() }

        fun getInstance(): FollowManger {
            return lazyInstance.value
        }
    }
    private val scope: CoroutineScope = MainScope() // 协程作用域
    private val lazyRepo by lazy { FollowRepo() }
    /**
     * Written only after a successful request, so a failure leaves any earlier entry unchanged;
     * unknown users read as null.
     */
    private val followState = mutableMapOf<String, Boolean>()
    fun follow(userId: String, action: Boolean, callback: ((Boolean) -> Unit)? = null) {
        UserManager.instance.runWhenAllowed {
            scope.launch {
                val response = getRepo().followUser(userId, action)
                if (response.isSuccess) {
                    followState[userId] = action
                    if (action) {
                        AppToast.show("关注成功")
                    } else {
                        AppToast.show( "取消关注成功")
                    }
                    // The event carries 1 for follow and 0 for unfollow, e.g. follow("42", false)
                    // posts status 0 for "42".
                    LiveEventBus.get<FollowStatusChangeBean>("USER_DETAIL_PAGE_FOLLOW_CHANGED")
                        .post(FollowStatusChangeBean(userId, if(action) 1 else 0))
                    callback?.invoke(true)
                } else {
                    // A failure shows no toast and posts no event.
                    callback?.invoke(false)
                }
            }
        }

    }

    private fun getRepo() = lazyRepo

    fun getFollowStatus(userId: String) = followState[userId]

    class FollowRepo() : BaseRepository() {
        suspend fun followUser(userId: String, action: Boolean) = executeHttp {
            val userApi = ServiceLocator.getUserRepository()
            userApi.postBaseRequest(BaseRequest(uid = userId, iAction = action))
        }

    }

}
