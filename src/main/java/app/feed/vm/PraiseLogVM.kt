/*
 * Pages through praise logs with a lastId cursor. loadPraiseLogs cancels any request still running
 * and fetches with the saved lastId and pageSize. It then keeps the next cursor from a successful
 * response, appends the returned items to praiseLogs and publishes the page on resultLiveData. A
 * refresh resets the cursor to 0 and empties the list before appending.
 */
package app.feed.vm

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.PraiseLog
import kotlinx.coroutines.Job
import unnamed.SingleEventLiveData

class PraiseLogVM : BaseViewModel() {

    var lastId: Int? = null

    /**
     * page的分页大小
     */
    var pageSize: Int = 0

    val praiseLogs = mutableListOf<PraiseLog>()

    private var requestJob: Job? = null

    val resultLiveData = SingleEventLiveData<PageBean<PraiseLog>>()

    private val api by lazy { LifeRepo() }

    fun loadPraiseLogs(refresh: Boolean) {
        if (refresh) {
            lastId = 0
        }
        requestJob?.cancel()
        requestJob = launchWithLoading({
            api.getPraiseLogs(lastId, pageSize)
        }, {
            if (it is ApiSuccessResponse) {
                lastId = it.response.lastId
            }
            // On a refresh the old items are dropped even when the response carries no list,
            // leaving praiseLogs empty.
            if (refresh) {
                praiseLogs.clear()
            }
            it.data?.list?.let { it1 ->
                praiseLogs.addAll(
                    it1
                )
            }
            resultLiveData.value = it
        })
    }
}
