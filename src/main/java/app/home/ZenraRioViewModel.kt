/*
 * Loads the friend list page by page with a lastId cursor that a refresh clears and each
 * successful page replaces. It also runs pin-to-top and delete requests for a single friend,
 * posting each kind of response to its own single-event field.
 */
package app.home

import app.zenrario.ZenraRioRepository
import app.log.ErrorReporter
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.ImZenraRioResponse
import com.garrovia.chat.common.net.entity.PageBean
import unnamed.SingleEventLiveData

class ZenraRioViewModel : BaseViewModel() {

    val repository: ZenraRioRepository by lazy { ZenraRioRepository() }

    private var lastId: Int? = null
    var refreshing: Boolean = false

    val friendsState = SingleEventLiveData<PageBean<ImZenraRioResponse>>()
    val topResult = SingleEventLiveData<Any>()
    val deleteResult = SingleEventLiveData<Any>()

    fun loadFriends(refresh: Boolean) {
        refreshing = refresh
        if (refresh) lastId = null
        launch(
            { repository.zenraRio(lastId) },
            { response ->
                if (response is ApiSuccessResponse<PageBean<ImZenraRioResponse>>) {
                    // Only successes move the cursor, so after a failure the next call requests
                    // the same page again. A success with null data sets it to null, which makes
                    // the next load start over.
                    lastId = response.data?.lastId
                }
                friendsState.value = response
            }
        )
    }

    fun setZenraRioTop(targetUid: String, top: Boolean) {
        // The report is sent before the request starts, so it is recorded whatever the request's
        // outcome; true maps to "1" and false to "2".
        ErrorReporter.let {
            it.report(37, if (top) "1" else "2", "2")
        }
        launch(
            { repository.setZenraRioTop(targetUid) },
            { response -> topResult.value = response }
        )
    }

    fun deleteZenraRio(targetUid: String) {
        launch(
            { repository.deleteZenraRio(targetUid) },
            { response -> deleteResult.value = response }
        )
    }

    fun isFirstPage(): Boolean {
        return lastId == null || lastId == 0
    }
}
