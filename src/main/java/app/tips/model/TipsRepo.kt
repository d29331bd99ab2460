/*
 * Wraps the contact repository's paper-tape calls in executeHttp, so each suspend method returns
 * an ApiResponse. Both reply methods call replyPaperTape and differ only in which BaseRequest
 * fields they fill.
 */
package app.tips.model

import app.common.network.BaseRepository
import app.network.ServiceLocator
import app.util.JsonParser
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.TipsCountBean
import com.garrovia.chat.common.net.entity.TipsResponse

class TipsRepo : BaseRepository() {

    suspend fun getTips(paperTapeId: Int): ApiResponse<TipsResponse> {
        // A positive id is serialized into a request map; for example, 0 or -1 sends no parameters
        // at all.
        val map = if (paperTapeId > 0) {
            JsonParser.toMap (BaseRequest(paperTapeId = paperTapeId))
        } else {
            emptyMap ()
        }
        // This is the only call here that passes false to executeHttp; the others use its default.
        return executeHttp(false) {
            ServiceLocator.Instance.getContactRepository().getPaperTape(map)
        }
    }

    suspend fun getTipsCount(): ApiResponse<TipsCountBean> {
        return executeHttp {
            ServiceLocator.Instance.getContactRepository().getFreePaperTapeNum()
        }
    }

    suspend fun replyWithAudio(paperTapeId: Int, audio: String,audioLength : Int): ApiResponse<Any> {
        return executeHttp {
            // audioLength is sent as audioDuration and the audio string as
            // paperTapeReplyContentArr.
            val request = BaseRequest(audioDuration = audioLength ,paperTapeReplyContentArr = audio, paperTapeId = paperTapeId)
            ServiceLocator.Instance.getContactRepository().replyPaperTape(request)
        }
    }

    suspend fun replyWithText(paperTapeId: Int, content: String): ApiResponse<Any> {
        return executeHttp {
            val request = BaseRequest(content = content, paperTapeId = paperTapeId)
            ServiceLocator.Instance.getContactRepository().replyPaperTape(request)
        }
    }
}
