/*
 * Sends a user report by packing the target and report type into a BaseRequest and passing it to
 * the chat repository inside executeHttp.
 */
package app.user

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest

class ReportRepo : BaseRepository() {

    suspend fun report(targetId: String, type: Int): ApiResponse<Any> {
        return executeHttp {
            // The report type goes in the request's status field and the target id in its blocked
            // field.
            val request = BaseRequest().apply {
                status = type
                blocked = targetId
            }
            ServiceLocator.getChatRepository().report(request)
        }
    }
}
