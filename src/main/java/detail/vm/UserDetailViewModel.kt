/*
 * Holds the identifiers of the user on show and loads that user's details into userDetail through
 * UserDetailRepo.
 */
package detail.vm

import app.user.UserManager
import app.userrepo.UserDetailRepo
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.UserDetailBean
import unnamed.SingleEventLiveData

class UserDetailViewModel : BaseViewModel() {

    var userId: String? = null
    var ttno: String? = null
    var page = 0

    val repository by lazy { UserDetailRepo() }
    val userDetail = SingleEventLiveData<UserDetailBean>()
    val photoUrls = mutableListOf<String>()
    val videoUrls = mutableListOf<String>()
    val tagNames = mutableListOf<String>()

    /**
     * && binds tighter than ||, so this is true when a non-empty userId equals the current uid, or
     * when a non-empty ttno equals the current user's ttno.
     */
    fun isSelf() = !userId.isNullOrEmpty()
            && userId == UserManager.instance.getUid()
            || !ttno.isNullOrEmpty()
            && ttno == UserManager.instance.userInfo?.ttno

    /**
     * The prefix decrement returns the new value, so page 0 gives -1.
     */
    fun decrementPage() = --page

    fun loadUserDetail() {
        launch({
            // Both identifiers are passed, and either one may be null.
            repository.getUserDetail(userId, ttno)
        }, userDetail)
    }
}
