package app.relation

import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import app.common.network.BaseRepository
import app.network.ServiceLocator

/**
 * Wraps calls to repositories from ServiceLocator in executeHttp, covering the unread chat count,
 * follow actions, friend/follow/fan lists and user recommendations, each as a suspend function.
 */
class FriendsFollowFansRepository : BaseRepository() {

    suspend fun chatUnRead() = executeHttp {
        ServiceLocator.getNotifyRepository().getUnreadCount()
    }

    suspend fun followUser(userId: String, action: Boolean): ApiResponse<Any?> {
        return executeHttp {
            // 1. 构造请求参数
            val request = BaseRequest(userId = userId, action = action)
            // 2. 调用 Api
            ServiceLocator.getChatRepository().followUser(request)
        }
    }

    /**
     * A null lastId is sent as 0, so omitting it requests the same data as passing 0 explicitly.
     */
    suspend fun getFriendFollowFans(lastId: Int? = null, type: Int) = executeHttp {
        ServiceLocator.getChatRepository().getFriendFollowFans(lastId ?: 0, type)
    }

    /**
     * Defaults to -1, but an explicit null is forwarded unchanged.
     */
    suspend fun recommendUserList(type: Int? = -1) = executeHttp {
        ServiceLocator.getCallRepository().getRecommendUserList(type)
    }
}
