package app.tips.model

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.EditInfoBean

/** Sends a written paper note (EditTipsViewModel): its text and, when recorded, its uploaded voice. */
class EditTipsRepo : BaseRepository() {

    suspend fun editTips(content: String, editInfo: EditInfoBean?): ApiResponse<Any> {
        return executeHttp {
            val request = BaseRequest(content = content, audio = editInfo?.info, audioLength = editInfo?.audioLength)
            ServiceLocator.Instance.getContactRepository().createPaperTape(request)
        }
    }
}
