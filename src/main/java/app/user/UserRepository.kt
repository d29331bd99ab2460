/*
 * Exposes user-related server calls as suspend functions, each passing a call on a repository from
 * ServiceLocator to executeHttp, which it inherits from BaseRepository. Result and error handling
 * follow that helper. The class holds no state of its own, so the calls need no set order.
 */
package app.user

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.Remark
import com.garrovia.chat.common.net.entity.ReportPayingBean

class UserRepository : BaseRepository() {

    /**
     * Builds a BaseRequest with userId as receiverId, source as type and bizId as peerType, and
     * both optional values default to null. It is the only call here that passes false to
     * executeHttp.
     */
    suspend fun heart(
        userId: String,
        source: Int? = null,
        bizId: Int? = null
    ) = executeHttp(false) {
        ServiceLocator.getSettingRepository().heart(BaseRequest(receiverId = userId, type = source, peerType = bizId))
    }

    suspend fun requestImSig() = executeHttp {
        ServiceLocator.getChatRepository().getImSig()
    }

    suspend fun saveInviteCode(inviteCode: String) = executeHttp {
        ServiceLocator.getGiftRepository().saveInviteCode(BaseRequest(inviteCode = inviteCode))
    }

    suspend fun getBaseUserInfo() = executeHttp {
        ServiceLocator.getChatRepository().getBaseUserInfo()
    }

    suspend fun reportPaying(body: ReportPayingBean) = executeHttp {
        ServiceLocator.getChatRepository().reportPaying(body)
    }

    suspend fun checkHasCall() = executeHttp { ServiceLocator.getChatRepository().checkHasCall() }
    suspend fun getUserInfo() = executeHttp { ServiceLocator.getChatRepository().getUserInfo() }
    suspend fun getNewLikeMeTotal() = executeHttp { ServiceLocator.getFeedRepository().getNewLikeMeTotal() }

    suspend fun saveRemark(remark: Remark) = executeHttp {
        ServiceLocator.getChatRepository().setUserRemark(remark)
    }

    suspend fun signIn() = executeHttp { ServiceLocator.getGiftRepository().executeSignIn() }

    suspend fun getSignInfo() = executeHttp { ServiceLocator.getGiftRepository().getSignInInfo() }

    suspend fun getMyInfo() = executeHttp { ServiceLocator.getGiftRepository().getMyInfo() }

    suspend fun getAppActivity() = executeHttp {
        ServiceLocator.getGiftRepository().getActiveDialog()
    }

    /**
     * The numeric type is sent as its decimal string, so 3 becomes "3".
     */
    suspend fun claimReward(type: Int) = executeHttp {
        ServiceLocator.getGiftRepository().updateUserStatus(type.toString())
    }

}
