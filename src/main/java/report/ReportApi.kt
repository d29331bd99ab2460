package report

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.ReportRequest

/**
 * The report screen's repository: sends a report on a user (reason, text, uploaded image URLs and
 * the chat log's URL) to the server.
 */
class ReportApi : BaseRepository() {
    suspend fun report(
        targetUid: String, type: Int, originId: String?, reason: String, content: String,
        pic: List<String>, chatLog: String?
    ): ApiResponse<Any> = executeHttp {
        ServiceLocator.getChatRepository().report(ReportRequest(targetUid, type, reason, content, pic, chatLog, originId))
    }
}
