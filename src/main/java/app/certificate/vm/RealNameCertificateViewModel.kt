/*
 * Starts a real-name face verification from identity details, fetches its result by order number
 * and sets the avatar, all through a lazily created RalteRiaRepository. Each response reaches its
 * own live data field through the callback given to launchWithCallback.
 */
package app.certificate.vm

import app.ralteria.RalteRiaRepository
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.IdCardRequest
import com.garrovia.chat.common.net.entity.RealPeopleCertifyInfoResponse
import unnamed.SingleEventLiveData

class RealNameCertificateViewModel : BaseViewModel() {
    val repository by lazy { RalteRiaRepository() }
    val avatarResult = SingleEventLiveData<Any>(true)
    val certifyInfoResult = SingleEventLiveData<RealPeopleCertifyInfoResponse>(true)
    val realPeopleResult = SingleEventLiveData<Any>(true)
    var idCardRequest: IdCardRequest? = null

    fun faceVerifyRealPeopleCertifyId(idNumber: String, name: String, metaInfo: String) =
        launchWithCallback({
            // This is set before the repository call, so it keeps the latest submitted details
            // even if that call fails. IdCardRequest takes name before idNumber, the reverse of
            // this method's parameters.
            idCardRequest = IdCardRequest(name, idNumber, metaInfo)
            repository.tencentFaceVerifyRealPeopleCertifyId(idNumber, name, metaInfo)
        }, { certifyInfoResult.setValue(it) })

    fun faceVerifyRealPeopleResult(orderNo: String) =
        launchWithCallback(
            { repository.faceVerifyRealPeopleResult(orderNo) },
            { realPeopleResult.setValue(it) })

    fun setAvatar(avatar: String) =
        launchWithCallback({ repository.setAvatar(avatar) }, { avatarResult.setValue(it) })
}
