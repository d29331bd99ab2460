/*
 * Wraps the avatar and face-verification calls of a lazily created RalteRiaRepository, one method
 * per call. Each method passes launchWithCallback a block that calls the repository and a callback
 * that puts the response into the live data field named for that call. The screen therefore reads
 * results by observing these fields, not from return values.
 */
package app.certificate.vm

import app.ralteria.RalteRiaRepository
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.IdCardRequest
import com.garrovia.chat.common.net.entity.RealPeopleCertifyIdResponse
import com.garrovia.chat.common.net.entity.RealPeopleCertifyInfoResponse
import unnamed.SingleEventLiveData

class RalteRiaViewModel : BaseViewModel() {
    /**
     * Created on first use by any method below, then shared by all of them.
     */
    val repository by lazy { RalteRiaRepository() }
    val avatarResult = SingleEventLiveData<Any>(true)
    val certifyIdResult = SingleEventLiveData<RealPeopleCertifyIdResponse>(true)
    val describeResult = SingleEventLiveData<Any>(true)
    val certifyInfoResult = SingleEventLiveData<RealPeopleCertifyInfoResponse>(true)
    val realPeopleResult = SingleEventLiveData<Any>(true)
    var idCardRequest: IdCardRequest? = null

    fun setAvatar(avatar: String) =
        launchWithCallback({ repository.setAvatar(avatar) }, { avatarResult.setValue(it) })

    fun faceVerifyCertifyId(metaInfo: String) =
        launchWithCallback({ repository.faceVerifyCertifyId(metaInfo) }, { certifyIdResult.setValue(it) })

    fun faceVerifyDescribe(certifyId: String) =
        launchWithCallback({ repository.faceVerifyDescribe(certifyId) }, { describeResult.setValue(it) })

    /**
     * Posts to realPeopleResult like the other view model's method of this name, but calls
     * requestRealPhotoResult on the repository.
     */
    fun faceVerifyRealPeopleResult(orderNo: String) = launchWithCallback(
        { repository.requestRealPhotoResult(orderNo) },
        { realPeopleResult.setValue(it) })

    fun requestRealPhotoInfo() =
        launchWithCallback({ repository.tencentRequestRealPhotoInfo() }, { certifyInfoResult.setValue(it) })
}
