/*
 * Forwards two new-user calls, profile submission and random nickname lookup, to the repository
 * from ServiceLocator inside the inherited executeHttp, returning its ApiResponse.
 */
package login.registerinfo

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.EditForNewUserRequest
import com.garrovia.chat.common.net.entity.RandomNickname
import com.garrovia.chat.common.net.entity.UserBaseInfoResponse

class RegisterInfoRepository : BaseRepository() {

    /**
     * The arguments go positionally into EditForNewUserRequest, so their order must match its
     * constructor; callers without an invite code can omit it.
     */
    suspend fun editForNewUser(
        nickname: String,
        avatar: String,
        sex: String,
        birthday: String,
        inviteCode: String = ""
    ): ApiResponse<UserBaseInfoResponse> = executeHttp {
        val request = EditForNewUserRequest(nickname, avatar, sex, birthday, inviteCode)
        ServiceLocator.getRelationRepository().editForNewUser(request)
    }

    suspend fun getRandomNickname(): ApiResponse<RandomNickname> = executeHttp {
        ServiceLocator.getRelationRepository().getRandomNickname()
    }
}
