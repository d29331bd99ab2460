/*
 * Fetches hot and lover feed details by id from the call repository that ServiceLocator provides.
 * Each request is wrapped in BaseRepository's executeHttp, which returns the ApiResponse.
 */
package feed.detail

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.FeedHot
import com.garrovia.chat.common.net.entity.FeedLove

class FeedDetailRepo: BaseRepository() {

    suspend fun getHotDetail(id: Int): ApiResponse<FeedHot> {
        return executeHttp {
            ServiceLocator.getCallRepository().getHotDetail(id)
        }
    }

    /**
     * Feeds BaseDetailViewModel.loadLoverDetail.
     */
    suspend fun getLoverDetail(id: Int): ApiResponse<FeedLove> {
        return executeHttp {
            ServiceLocator.getCallRepository().getLoveDetail(id)
        }
    }

}
