/*
 * Exposes user-related server calls to the UI. Each public method starts a request through
 * launchWithLoading, pairing a repository call with a handler that puts the result into a LiveData
 * field or a global manager. The single-event LiveData fields carry one-off results, while
 * checkHasCallLiveData keeps the latest call state. Two of the fetches keep their Job, so a
 * repeated call cancels the earlier request before a new one starts. sendHeart also sends certain
 * error codes to a top-up flow or to another page.
 */
package app.user

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import com.garrovia.chat.common.net.entity.CheckHasCallResponse
import com.garrovia.chat.common.net.entity.HeartResponse
import com.garrovia.chat.common.net.entity.LikeMeTotal
import com.garrovia.chat.common.net.entity.MyInfo
import com.garrovia.chat.common.net.entity.SignSuccess
import com.garrovia.chat.common.net.entity.UserBaseInfoResponse
import kotlinx.coroutines.Job
import app.log.ErrorReporter
import app.log.LogType
import app.log.LogUploader
import app.route.Navigator
import unnamed.SingleEventLiveData

class UserInfoViewModel : BaseViewModel() {
    val repository = UserRepository()

    //用户的基本信息
    val userBaseInfoData: SingleEventLiveData<UserBaseInfoResponse> =
        SingleEventLiveData()

    //呼叫
    val checkHasCallLiveData = MutableLiveData<CheckHasCallResponse>()

    /**
     * Kept so that fetchNewLikeMeTotal can cancel a request that is still running. Only the newest
     * request can then post to likeMeTotalData.
     */
    private var likeMeTotalJob: Job? = null
    val likeMeTotalData: SingleEventLiveData<LikeMeTotal> =
        SingleEventLiveData()

    private var myInfoJob: Job? = null

    val myInfoData: SingleEventLiveData<MyInfo> =
        SingleEventLiveData()

    val heartResponseData: SingleEventLiveData<HeartResponse> =
        SingleEventLiveData()

    val signSuccessData: SingleEventLiveData<SignSuccess> =
        SingleEventLiveData()

    //刷新我的个人信息
    fun fetchMyInfo() {
        // Cancelling first means two quick refreshes give one emission rather than two racing
        // ones.
        myInfoJob?.cancel()
        myInfoJob = launchWithLoading({
            repository.getMyInfo()
        }, {
            myInfoData.value = it
        })
    }

    //获取新的点赞数量
    fun fetchNewLikeMeTotal() {
        likeMeTotalJob?.cancel()
        likeMeTotalJob = launchWithLoading({
            repository.getNewLikeMeTotal()
        }, {
            likeMeTotalData.value = it
        })
    }

    //获取呼叫详情
    @SuppressLint("NullSafeMutableLiveData")
    fun refreshCheckHasCall() {
        launchWithLoading({
            repository.checkHasCall()
        }, {
            // On failure the LiveData keeps its previous value, so observers see no update instead
            // of an empty one.
            if (it.isSuccess) {
                checkHasCallLiveData.value = it.data
            }
        })
    }

    fun sendHeart(
        userId: String,
        heartType: Int? = null,
        heartCount: Int? = null,
        fromPage: String = BuyDiamondViewFrontPage.UNKNOWN_GO.frontPage
    ) {
        launchWithLoading({
            repository.heart(userId, heartType, heartCount)
        }, {
            // Posted before the error branch, so observers also receive failed responses alongside
            // any redirect.
            heartResponseData.value = it
            if (!it.isSuccess) {
                when (it.code) {
                    // For insufficient balance, top-up opens on the current top activity and is
                    // tagged with fromPage. If no activity is current, nothing opens.
                    HttpError.CASH_NOT_ENOUGH_ERROR.code -> {
                        ActivityStack.getInstance().currentActivity?.let { activity ->
                            WalletPrompt.launchTopup(
                                activity, fromPage
                            )
                        }
                    }
                    // 409 时跳转到添加常用语页面
                    409 -> {
                        Navigator.navigateWithOptionalBuilder("/add/commonWords")
                    }
                }
            }
        })
    }

    /**
     * 获取最新IM Sig
     */
    fun refreshImSign() {
        launchWithLoading({
            repository.requestImSig()
        }, {
            // The signature is saved only when the response carries data. The result code is
            // logged in every case, and failures are also reported.
            if (it.data != null) {
                LoginManager.saveImSig(it.data?.sign.orEmpty())
            }
            LogUploader.log(LogType.chat, "Im_Sign_res:" + "${it.code}" + "}")
            if (!it.isSuccess) {
                ErrorReporter.report(
                    34, it.code.toString(), "1"
                )
            }
        })
    }

    /**
     * 获取用户信息
     */
    fun refreshUserInfo() {
        launchWithLoading({
            repository.getBaseUserInfo()
        }, {
            if (it.data != null) {
                // Global user state is updated before userBaseInfoData emits, so observers that
                // read UserManager see the new info.
                UserManager.instance.setUserInfo(it.data!!)
            }
            userBaseInfoData.value = it
        })
    }

    /**
     * 修改用户状态
     */
    fun updateUserStatus(status: Int) {
        launchWithLoading({
            // The result handler is empty, so the outcome of the state switch never reaches the
            // UI.
            app.zenrario.HomeRepository().switchOnlineState(status)
        }, {})
    }
}
