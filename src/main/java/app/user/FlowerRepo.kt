package app.user

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.net.entity.BaseRequest

/**
 * Sends a flower to another user; the response carries the balance left afterwards.
 */
class FlowerRepo : BaseRepository() {

    suspend fun sendFlower(toUid: String) = executeHttp {
        ServiceLocator.getSettingRepository().sendFlower(BaseRequest(toUid = toUid))
    }
}
