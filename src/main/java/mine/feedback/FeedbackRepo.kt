/*
 * Sends user feedback to the chat service, wrapping the call in the base repository's executeHttp
 * and returning its API response.
 */
package mine.feedback

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest

class FeedbackRepo : BaseRepository() {

     suspend fun feedback(content: String, list: List<String>): ApiResponse<Any?>{
        return executeHttp {
            // The feedback text goes into the request's context field, alongside the image URLs.
            val request = BaseRequest(
                context = content,
                imgUrls = list
            )
            ServiceLocator.getChatRepository().feedback(request = request)
        }
    }
}
