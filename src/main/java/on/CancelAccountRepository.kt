/*
 * Runs the account-cancel notice, cancel and logout requests of the gift repository through
 * executeHttp, so failures come back as a failed ApiResponse rather than thrown; the three calls
 * share no state and need no order.
 */
package on

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AccountCancelNoticeResponse

/**
 * Cancelling (deleting) the account: the notice shown first, the cancellation, and the logout.
 */
class CancelAccountRepository : BaseRepository() {

    suspend fun accountCancelNotice(): ApiResponse<AccountCancelNoticeResponse> =
        executeHttp { ServiceLocator.getGiftRepository().getAccountCancelNotice() }

    suspend fun accountCancel(): ApiResponse<AccountCancelNoticeResponse> =
        executeHttp { ServiceLocator.getGiftRepository().cancelAccount() }

    suspend fun logout(): ApiResponse<Any> = executeHttp { ServiceLocator.getGiftRepository().logout() }
}
