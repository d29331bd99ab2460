/*
 * Runs WeChat login. startWxAuth checks that WeChat is installed, registers the app id and sends a
 * SendAuth request. onWxResponse takes the callback's BaseResp; on success it passes the auth code
 * to thirdLogin with type 1. thirdLogin cancels earlier login work, runs the repository call under
 * launchWithLoading, posts the response to a one-shot LiveData and registers its job with
 * LoginManager. The IWXAPI is built lazily on first use.
 */
package app.login

import app.log.ErrorReporter
import app.user.LoginManager
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.LoginResponse
import com.garrovia.chat.common.util.AppToast
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import unnamed.SingleEventLiveData

class ThirdLoginViewModel : BaseViewModel() {
    /**
     * 延迟创建的 IWXAPI 实例。
     */
    private val wxApiHolder: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(BaseApplication.instance, "YOUR_WECHAT_APP_ID", true)
    }
    private val thirdLoginResult = SingleEventLiveData<LoginResponse>()
    private val thirdLoginRepositoryHolder: LoginRepository by lazy { LoginRepository() }

    fun startWxAuth() {
        if (!wxApiHolder.isWXAppInstalled) {
            AppToast.show("请先安装微信")
            return
        }
        // Registration happens on each attempt and only after the install check, so nothing is
        // registered when WeChat is missing.
        wxApiHolder.registerApp("YOUR_WECHAT_APP_ID")
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
        }
        // A false result means the request never reached WeChat; the user gets a toast and a
        // report, and no login starts.
        val isSendSuccess = wxApiHolder.sendReq(req)
        if (!isSendSuccess) {
            AppToast.show("发起微信授权失败")
            ErrorReporter.report(18, "发起微信授权失败", "1")
        }
    }

    /**
     * extra defaults to an empty string, and the WeChat path never sets it.
     */
    fun thirdLogin(type: Int, code: String, extra: String = "") {
        LoginManager.cancelLoginJobs()
        val job = launchWithLoading(
            requestBlock = { thirdLoginRepositoryHolder.thirdLogin(type, code, extra) },
            resultCallback = { thirdLoginResult.value = it }
        )
        LoginManager.loginJob = job
    }

    fun onWxResponse(resp: BaseResp) {
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // The cast assumes every ERR_OK response here is a SendAuth.Resp; any other
                // response type would throw ClassCastException.
                val code = (resp as SendAuth.Resp).code
                thirdLogin(type = 1, code = code)
            }

            // A user cancel shows no toast and sends no report.
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                // 用户取消授权，直接忽略
            }

            else -> {
                // 处理授权失败
                AppToast.show("处理微信授权失败")
                // Other error codes are reported with the same arguments as a failed send in
                // startWxAuth, but with errStr as the message.
                ErrorReporter.report(18, resp.errStr, "1")
            }
        }
    }

    fun getThirdLoginRepository(): LoginRepository {
        return thirdLoginRepositoryHolder
    }

    fun getThirdLoginResult(): SingleEventLiveData<LoginResponse> {
        return thirdLoginResult
    }

    fun getWxApi(): IWXAPI {
        return wxApiHolder
    }
}
