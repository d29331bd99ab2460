/*
 * Binds WeChat or Alipay accounts to the user and unbinds Alipay and bank cards, publishing each
 * result through LiveData fields that observers watch. For WeChat, requestWeChatAuth sends an
 * authorization request and onAuthResponse turns a successful reply's code into a bindThird call
 * with type 1. For Alipay, a signed request is first fetched from the repository, then passed to
 * the SDK's AuthTask, and a successful auth code goes to bindThird with type 5. All network calls
 * go through BaseViewModel.launch with a request block and a result callback.
 */
package app.bind

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.AuthTask
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.AlipayAuthResult
import com.garrovia.chat.common.net.entity.AlipayAuthSign
import com.garrovia.chat.common.net.entity.MyDetailBean
import com.garrovia.chat.common.util.AppToast
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.SingleEventLiveData

class BindAccountViewModel : BaseViewModel() {

    /**
     * Receives the result of bindThird for either provider.
     */
    val detail = SingleEventLiveData<MyDetailBean>()

    /**
     * Only ever set to true, and only when the Alipay unbind succeeds.
     */
    val unbindSuccess = MutableLiveData<Boolean>()

    /**
     * Holds the id of the bank card last unbound successfully, so observers can tell which card
     * was removed.
     */
    val unbindBankId = MutableLiveData<Int>()

    val authCode = MutableLiveData<String>()

    /**
     * Created on first use by any request method.
     */
    val repository: BindAccountRepository by lazy {
        BindAccountRepository()
    }

    fun onAuthResponse(resp: BaseResp) {
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // The cast assumes every ERR_OK reply here is a SendAuth.Resp; any other type
                // would throw ClassCastException.
                val code = (resp as SendAuth.Resp).code
                // 1: WeChat
                bindThird(code, 1)
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                AppToast.show("取消授权")
            }
            else -> {
                AppToast.show("授权失败")
            }
        }
    }

    /**
     * 微信授权绑定
     */
    fun requestWeChatAuth(context: Context) {
        val wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        wxapi.registerApp("YOUR_WECHAT_APP_ID")
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // A false return means the request was not sent, so the failure is shown at once.
        if (!wxapi.sendReq(req)) {
            AppToast.show("授权失败")
        }
    }

    /**
     * 支付宝授权绑定
     */
    fun bindAlipay(context: Activity) {
        // Two steps are needed: the server first signs the request, then the Alipay SDK authorizes
        // with it.
        launch(
            requestBlock = { repository.alipayLoginAuthSign() },
            resultCallback = { response: ApiResponse<AlipayAuthSign> ->
                if (response is ApiSuccessResponse) {
                    val authTask = AuthTask(context)
                    viewModelScope.launch {
                        // authV2 runs on the IO dispatcher so it does not block the main thread,
                        // and the result comes back to viewModelScope's context.
                        val result = withContext(Dispatchers.IO){
                            // Builds the signed string; for example, content "a=1" with sign "xyz"
                            // gives "a=1&sign=xyz".
                            authTask.authV2(response.response.signContent + "&sign=" + response.response.sign, true)
                        }
                        val authResult = AlipayAuthResult(result, true)
                        val resultStatus = authResult.resultStatus
                        // Only status "9000" counts as success here; any other status shows the
                        // failure toast.
                        if (resultStatus == "9000") {
                            val authCode = authResult.authCode
                            // 5: Alipay
                            bindThird(authCode, 5)
                        } else {
                            AppToast.show("授权失败")
                        }

                    }

                }
            }
        )
    }

    /**
     * Callers pass type 1 for WeChat and 5 for Alipay, and userId defaults to an empty string.
     */
    fun bindThird(code: String, type: Int, userId: String = "") {
        launch(
            requestBlock = { repository.thirdBind(code, type, userId) },
            resultCallback = { detail.value = it }
        )
    }

    /**
     * 解绑支付宝
     */
    fun unbindAlipay() {
        launch(
            requestBlock = { repository.unbindAli() },
            resultCallback = {
                if (it.isSuccess) unbindSuccess.value = true
            }
        )
    }

    /**
     * 解绑银行卡
     */
    fun unbindBank(bankId: Int) {
        launch(
            requestBlock = { repository.unbindBank(bankId) },
            resultCallback = {
                if (it.isSuccess) unbindBankId.value = bankId
            }
        )
    }

    /**
     * 网页授权
     */
    fun bindAlipayWeb(context: Activity){
        // Fetches the same signed request as bindAlipay, but hands the response to an
        // AlipayAuthCallback built from the activity and this view model.
        launch(
            requestBlock = { repository.alipayLoginAuthSign() },
            resultCallback = AlipayAuthCallback(context, this)
        )
    }

}
