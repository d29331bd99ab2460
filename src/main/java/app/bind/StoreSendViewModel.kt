/*
 * Sends a quantity of a product to another user and posts the repository response to a
 * single-event LiveData.
 */
package app.bind

import app.topup.StoreSendRepository
import com.garrovia.chat.common.base.BaseViewModel
import unnamed.SingleEventLiveData
import com.garrovia.chat.common.net.entity.SendProductRequest

class StoreSendViewModel : BaseViewModel() {

    /**
     * The repository is created on first access.
     */
    val repository by lazy { StoreSendRepository() }

    val sendResult = SingleEventLiveData<Any>(true)

    fun sendProduct(id: String, toUserId: String, num: String) {
        launchWithCallback({
            repository.sendProduct(SendProductRequest(id, toUserId, num))
        }, {
            sendResult.value = it
        })
    }
}
