/*
 * Loads a hot or lover feed detail by id through FeedDetailRepo and posts each result to its own
 * SingleEventLiveData.
 */
package feed.detail

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.FeedHot
import com.garrovia.chat.common.net.entity.FeedLove
import unnamed.SingleEventLiveData

class BaseDetailViewModel: BaseViewModel() {

    /**
     * Created lazily on the first load.
     */
    val repo: FeedDetailRepo by lazy { FeedDetailRepo() }

    val hotDetail = SingleEventLiveData<FeedHot>()
    val loverDetail = SingleEventLiveData<FeedLove>()

    fun loadHotDetail(id: Int) {
        // The result block receives a FeedHot, not the ApiResponse.
        launch({repo.getHotDetail(id)}, {hotDetail.value = it})
    }

    fun loadLoverDetail(id: Int) {
        launch({
            repo.getLoverDetail(id)
        }, {
            loverDetail.value = it
        })
    }

}
