/*
 * Each suspend method sends one call to the object returned by ServiceLocator.getGiftRepository()
 * and runs it inside BaseRepository's executeHttp, so callers receive whatever result that helper
 * builds rather than the raw call. The class keeps no state and imposes no call order; the
 * describe and result queries take an ID string that the caller must supply.
 */
package app.ralteria

import app.common.network.BaseRepository
import com.garrovia.chat.common.net.entity.AvatarRequest
import app.network.ServiceLocator

/**
 * 人脸认证Repository(Data层，用于数据存取，服务器请求)
 */
class RalteRiaRepository : BaseRepository() {

    // 获取人脸认证的certify_id
    suspend fun faceVerifyCertifyId(metaInfo: String) = executeHttp {
        ServiceLocator.getGiftRepository().getFaceCertifyId(metaInfo)
    }

    // 获取人脸认证描述
    suspend fun faceVerifyDescribe(certifyId: String) = executeHttp {
        ServiceLocator.getGiftRepository().getFaceVerifyDescribe(certifyId)
    }

    // 真人认证
    suspend fun faceVerifyRealPeopleCertifyId(idNumber: String, name: String, metaInfo: String) = executeHttp {
        // Arguments go through unchanged and in the same order: idNumber, name, metaInfo.
        ServiceLocator.getGiftRepository().verifyIdCardOnline(idNumber, name, metaInfo)
    }

    // 认证结果查询
    suspend fun faceVerifyRealPeopleResult(orderNo: String) = executeHttp {
        ServiceLocator.getGiftRepository().getRealNameResult(orderNo)
    }

    // 腾讯真人认证
    suspend fun tencentFaceVerifyRealPeopleCertifyId(idNumber: String, name: String, metaInfo: String) = executeHttp {
        ServiceLocator.getGiftRepository().verifyRealName(idNumber, name, metaInfo)
    }

    // 腾讯获取认证信息
    suspend fun tencentRequestRealPhotoInfo()= executeHttp {
        ServiceLocator.getGiftRepository().getFaceVerify()
    }

    // 真人照片认证结果查询
    suspend fun requestRealPhotoResult(orderNo: String) = executeHttp {
        ServiceLocator.getGiftRepository().getFaceResult(orderNo)
    }

    // 真人认证结果查询
    suspend fun realPeopleVerifyResult(type: Int, bizId: String) = executeHttp {
        // Neither type nor bizId is checked here.
        ServiceLocator.getGiftRepository().getRealPeopleVerifyResult(type, bizId)
    }

    // 设置头像
    suspend fun setAvatar(avatar: String) = executeHttp {
        // This is the only method that wraps its argument in a request object instead of passing
        // raw values.
        val request = AvatarRequest(avatar)
        ServiceLocator.getGiftRepository().setAvatar(request)
    }
}
