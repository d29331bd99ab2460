/*
 * Checks an info string of a given type through the repository and delivers the response, tagged
 * with that info and type, to a single-event LiveData. Passing an owner makes a fresh LiveData
 * with its own onSuccess observer for that call.
 */
package app.bind

import androidx.lifecycle.LifecycleOwner
import app.topup.InfoCheckRepository
import com.garrovia.chat.common.base.BaseViewModel
import unnamed.SingleEventLiveData
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.net.entity.EditInfoBean
import com.garrovia.chat.common.util.AppToast

class CheckInfoViewModel : BaseViewModel() {
    var editInfoLiveData: SingleEventLiveData<EditInfoBean>? = SingleEventLiveData()
    val repository: InfoCheckRepository = InfoCheckRepository()

    var enabled = true

    fun checkInfo(
        info: String,
        type: Int,
        owner: LifecycleOwner? = null,
        onSuccess: (EditInfoBean) -> Unit = {}
    ) {
        if (owner != null) {
            // Each call with an owner replaces the field, so later responses reach only the newest
            // LiveData.
            editInfoLiveData = SingleEventLiveData<EditInfoBean>().also {
                it.observeState(owner) {
                    this.onSuccess {
                        it.info = info
                        it.type = type
                        onSuccess(it)
                    }
                }
            }

        }
        launchWithCallback(
            {
                repository.checkInfo(info, type)
            },
            {
                // Tagging here covers callers that pass no owner and read editInfoLiveData
                // directly.
                it.data?.type = type
                it.data?.info = info
                editInfoLiveData?.setValue(it)

                // Clearing enabled suppresses only this VIEW_ERROR toast; other error codes never
                // toast here.
                if (enabled && it.code == HttpError.VIEW_ERROR.code) {
                    AppToast.show(it.msg)
                }
            })
    }

}
