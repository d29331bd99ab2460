/*
 * Loads paged visitor lists and VIP purchase info from WhoSeeMeRepository and publishes each raw
 * ApiResponse through single-event LiveData. Paging is cursor based: getVisitor sends lastId, then
 * stores the lastId from a successful response for the next call. A refresh clears the cursor
 * first, so the first page is requested.
 */
package mine.seeme.viewmodel

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.BuyVipResponse
import com.garrovia.chat.common.net.entity.MineTiaResponse
import mine.seeme.repository.WhoSeeMeRepository
import unnamed.SingleEventLiveData

class MineTiaViewModel : BaseViewModel() {

    val repository: WhoSeeMeRepository by lazy {
        WhoSeeMeRepository()
    }

    val visitors = SingleEventLiveData<MineTiaResponse>()
    val buyVipResult = SingleEventLiveData<BuyVipResponse>()

    var lastId: Int? = null
    /**
     * Holds the refresh flag of the most recent getVisitor call, set before the request starts.
     */
    var refresh: Boolean = false

    fun getVisitor(refresh: Boolean) {
        this.refresh = refresh
        if (refresh) lastId = null
        launchWithCallback({
            repository.getVisitors(lastId)
        }, { response: ApiResponse<MineTiaResponse> ->
            // Update lastId for pagination
            if (response is ApiSuccessResponse) {
                // On failure lastId is left unchanged, so the next call asks for the same page
                // again. A success with null data resets it to null.
                lastId = response.data?.lastId
            }
            visitors.value = response
        })
    }

    fun getVip() {
        launchWithCallback({
            repository.getVipInfo()
        }, { response: ApiResponse<BuyVipResponse> ->
            buyVipResult.value = response
        })
    }

    /**
     * Both null and 0 count as the first page, for example right after a refresh or when a
     * response returns lastId 0.
     */
    fun isFirstPage(): Boolean {
        return lastId == null || lastId == 0
    }
}
