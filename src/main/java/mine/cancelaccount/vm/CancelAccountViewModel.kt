/*
 * Runs account cancellation, its notice lookup and logout through a lazily built repository,
 * publishing each result to its own observable holder for the UI to watch.
 */
package mine.cancelaccount.vm

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.AccountCancelNoticeResponse

import unnamed.SingleEventLiveData

/**
 * 注销账号 ViewModel
 */
class CancelAccountViewModel : BaseViewModel() {
    /**
     * Built by RepositoryFactory on first access, then reused.
     */
    val repository by lazy(RepositoryFactory)

    val noticeState = SingleEventLiveData<AccountCancelNoticeResponse>()

    val cancelState = SingleEventLiveData<AccountCancelNoticeResponse>()

    /**
     * Plain MutableLiveData typed Any?, unlike the other two states, so it can hold a null logout
     * result.
     */
    val logoutState = MutableLiveData<Any?>()

    @SuppressLint("NullSafeMutableLiveData")
    fun accountCancel() {
        launchWithCallback({ repository.accountCancel() }) {
            cancelState.value = it
        }
    }

    fun accountCancelNotice() {
        launchWithCallback({ repository.accountCancelNotice() }) {
            noticeState.value = it
        }
    }

    fun logout() {
        launchWithCallback({repository.logout()}) {
            logoutState.value = it
        }
    }
}
