/*
 * Exposes chat-screen server calls as suspend functions that each return an ApiResponse. Every
 * method hands its request to BaseRepository's executeHttp, either as a lambda or as a prebuilt
 * block object. Each call fetches its service from ServiceLocator, either the chat repository or
 * the notify repository. The class holds no fields, so its methods can be called in any order.
 */
package chat.im.repository

import app.common.network.BaseRepository
import app.network.ServiceLocator
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BannerResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.DeleteCommonWordRequest
import com.garrovia.chat.common.net.entity.EditCommonWordsRequest
import com.garrovia.chat.common.net.entity.FigureApplyResponse
import com.garrovia.chat.common.net.entity.GiveMeFlowerBean
import com.garrovia.chat.common.net.entity.IMQinMiBean
import com.garrovia.chat.common.net.entity.ImChatResponse
import com.garrovia.chat.common.net.entity.MessageIncomeResponse
import com.garrovia.chat.common.net.entity.TopicP2PFemaleResponse

class ImRepository : BaseRepository() {

    suspend fun getBannerList(location:Int): ApiResponse<BannerResponse> {
        return executeHttp {
            ServiceLocator.getChatRepository().getBannerList(location)
        }
    }

    suspend fun deleteCommonWords(request: DeleteCommonWordRequest): ApiResponse<Any> {
        return executeHttp {
            ServiceLocator.getChatRepository().deleteCommonWords(request)
        }
    }

    suspend fun editCommonWords(request: EditCommonWordsRequest): ApiResponse<Any> {
        return executeHttp {
            ServiceLocator.getChatRepository().editCommonWords(request)
        }
    }

    suspend fun getCommonWords(): ApiResponse<TopicP2PFemaleResponse> {
        return executeHttp {
            ServiceLocator.getChatRepository().getCommonWords()
        }
    }

    suspend fun addBlackList(uid: String): ApiResponse<Any> {
        return executeHttp {
            // The uid is wrapped in a BaseRequest inside the block, so a new request object is
            // built each time executeHttp runs the block.
            val request = BaseRequest(uid = uid);
            ServiceLocator.getChatRepository().addBlackList(request)
        }
    }

    suspend fun giveFlower(toUserId: String, id: String): ApiResponse<Any> {
        // Unlike most methods, the block here is a SendCommonWordsCoroutine object built from both
        // ids, and executeHttp also receives false as its first argument.
        return executeHttp(false, block = SendCommonWordsCoroutine(toUserId, id))
    }

    suspend fun getMessageIncome(tencentMsgKeyList: List<String>): ApiResponse<MessageIncomeResponse> {
        return executeHttp {
            // toMutableList copies the caller's keys into a new mutable list for BaseRequest's
            // customerMsgKeyList, so changes to the request's list do not reach the caller's list.
            ServiceLocator.getNotifyRepository().getMessageIncome(BaseRequest(
                customerMsgKeyList = tencentMsgKeyList.toMutableList()
            ))
        }
    }

    suspend fun getFigureApplyInfo(): ApiResponse<FigureApplyResponse> {
        return executeHttp {
            ServiceLocator.getChatRepository().getFigureApplyInfo()
        }
    }

    suspend fun getChatInfo(targetUid: String): ApiResponse<ImChatResponse> {
        return executeHttp {
            // The target is sent as a one-entry map keyed targetUid instead of as a typed request
            // object.
            ServiceLocator.getNotifyRepository().getChatInfo(mapOf("targetUid" to targetUid))
        }
    }

    suspend fun getQinmi(targetUid: String): ApiResponse<IMQinMiBean> {
        return executeHttp {
            ServiceLocator.getChatRepository().getQinmi(targetUid)
        }
    }

    suspend fun invitePeerRealName(targetUid: String): ApiResponse<Any> {
        return executeHttp {
            ServiceLocator.getChatRepository().invitePeerRealName(targetUid)
        }
    }

    suspend fun receiveFlower(msgKey: String): ApiResponse<GiveMeFlowerBean> {
        return executeHttp {
            ServiceLocator.getNotifyRepository().receiveFlower(mapOf("msgKey" to msgKey))
        }
    }

    suspend fun removeBlackList(uid: String): ApiResponse<Any> {
        // As in giveFlower, the block is an object, here a RemoveBlackListCoroutine built from the
        // uid, and executeHttp's other arguments keep their defaults.
        return executeHttp(block = RemoveBlackListCoroutine(uid))
    }
}
