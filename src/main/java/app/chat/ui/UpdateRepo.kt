package app.chat.ui

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.VersionBean

class UpdateRepo : BaseRepository() {

  /**
   * The request goes through executeHttp from BaseRepository.
   */
  suspend fun getVersion(): ApiResponse<VersionBean> = executeHttp {
    ServiceLocator.getChatRepository().getVersion()
  }
}
