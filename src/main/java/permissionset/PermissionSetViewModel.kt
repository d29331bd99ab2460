/*
 * Loads, buys and saves permission settings through a PermissionRepository, publishing each result
 * to its own SingleEventLiveData for observers. Each action runs through launchWithCallback, with
 * the repository call in the first block and the result handling in the second. A successful save
 * triggers a reload, so permissionSetLiveData also receives the updated settings.
 */
package permissionset

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.BuyVipResponse
import com.garrovia.chat.common.net.entity.PermissionSetResponse
import com.garrovia.chat.common.net.entity.SetPermissionInfoRequest
import data.PermissionRepository
import unnamed.SingleEventLiveData

class PermissionSetViewModel : BaseViewModel() {
    /**
     * The repository is created on first access through the delegate below.
     */
    private val repositoryLazy = lazy {
        PermissionRepository()
    }
    private val repository by repositoryLazy

    val permissionSetLiveData = SingleEventLiveData<PermissionSetResponse>()

    val vipLiveData = SingleEventLiveData<BuyVipResponse>()

    val saveLiveData = SingleEventLiveData<Any>(true)

    fun getPermissionSetInfo() {
        launchWithCallback({
            repository.getPermissionSet()
        }, {
            permissionSetLiveData.value = it
        })
    }

    fun getVip() {
        launchWithCallback({
            repository.buyVip()
        }, {
            vipLiveData.value = it
        })
    }


    /**
     * The caller fills a fresh request through a receiver lambda, for example setPermissionInfo {
     * ... }.
     */
    fun setPermissionInfo(value: SetPermissionInfoRequest.() -> Unit) {
        launchWithCallback({
            SetPermissionInfoRequest().let {
                value(it)
                repository.setPermissionInfo(it)
            }
        }, {
            saveLiveData.value = it
            // Reloading after the save pushes the post-save settings to permissionSetLiveData.
            getPermissionSetInfo()
        })
    }
}
