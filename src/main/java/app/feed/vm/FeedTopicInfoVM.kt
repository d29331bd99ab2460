/*
 * Fetches one feed topic by id through a lazily built LifeRepo and emits each response once
 * through infoResult.
 */
package app.feed.vm

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.FeedTopic
import unnamed.SingleEventLiveData

class FeedTopicInfoVM : BaseViewModel() {

    private val serviceLazy = lazy { LifeRepo() }

    val infoResult = SingleEventLiveData<FeedTopic>()

    var currentTopic: FeedTopic? = null

    val service: LifeRepo
        get() {
            return serviceLazy.value
        }

    fun loadInfo(id: Int) {
        launch({ service.getFeedTopicInfo(id) }, {
            infoResult.value = it
            if (it.isSuccess) {
                // A failed load leaves the previously loaded topic in place.
                currentTopic = it.data
            }
        })
    }
}
