/*
 * Logs out through the chat repository given by ServiceLocator, run inside executeHttp and
 * returned as an untyped ApiResponse.
 */
package app.mine.setting

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse

class SettingsRepo : BaseRepository() {
    suspend fun logout(): ApiResponse<Any?> {
        return executeHttp {
            ServiceLocator.getChatRepository().logout()
        }
    }
}
