/*
 * Adds a user to the blacklist or removes them through BlackListRepo, and posts each successful
 * result as a one-off event.
 */
package detail.vm

import app.userrepo.BlackListRepo
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.UserDetailBean
import unnamed.SingleEventLiveData

class MenuViewModel : BaseViewModel() {
    /**
     * The repository is created on the first add or remove call.
     */
    val repository by lazy {
        BlackListRepo()
    }

    val addBlackListResult = SingleEventLiveData<Any>()
    val removeBlackListResult = SingleEventLiveData<Any>()

    fun addBlackList(bean: UserDetailBean) {
        launch({ repository.addBlackList(bean) }, {
            // Failed results are not posted, so observers hear only about successes.
            if (it.isSuccess) {
                addBlackListResult.value = it
            }
        })
    }

    fun removeBlackList(bean: UserDetailBean) {
        launch({ repository.removeBlackList(bean) }, {
            if (it.isSuccess) {
                removeBlackListResult.value = it
            }
        })
    }

}
