/*
 * Pages through call records with a cursor. loadRecords sends the stored lastId, and a successful
 * page replaces it with the lastId the server returns. Every response, failed or not, is posted to
 * recordsState.
 */
package app.home

import app.zenrario.ZenraRioRepository
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.CallRecordsResponse
import com.garrovia.chat.common.net.entity.PageBean
import unnamed.SingleEventLiveData

class CallRecordsViewModel : BaseViewModel() {

    val repository: ZenraRioRepository by lazy { ZenraRioRepository() }

    private var lastId: Int? = null
    var refreshing: Boolean = false

    val recordsState = SingleEventLiveData<PageBean<CallRecordsResponse>>()

    fun loadRecords(refresh: Boolean) {
        refreshing = refresh
        // Refresh drops the cursor so the request starts from the beginning. refreshing is kept so
        // the observer can tell which kind of load produced the response.
        if (refresh) lastId = null
        launch(
            { repository.callRecords(lastId) },
            { response ->
                if (response is ApiSuccessResponse<PageBean<CallRecordsResponse>>) {
                    lastId = response.data?.lastId
                }
                recordsState.value = response
            }
        )
    }

    fun isFirstPage(): Boolean {
        // A cursor of 0 counts the same as none, so a server returning lastId 0 leaves the list
        // reported as on its first page.
        return lastId == null || lastId == 0
    }
}
