/*
 * Starts WeChat payments and routes their results. pay stores a callback in the companion, then
 * sends either a mini-program launch or a native PayReq. Results come back through
 * onWechatResponse for SDK responses or handlePayResult for JSON strings. Both post true or false
 * to "WECHAT_PAY_RESULT" and, only on success, invoke and clear the stored callback. The callback
 * is shared static state, so a later pay call replaces any earlier callback that has not fired
 * yet.
 */
package app.user

import app.config.AppConfig
import app.config.R
import app.log.LogType
import app.log.LogUploader
import app.util.ToJsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.PayInfoBean
import com.garrovia.chat.common.util.AppToast
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WechatPayManager {
    companion object {
        /**
         * Failure and cancel leave this set, so it stays until the next success clears it or the
         * next pay overwrites it.
         */
        private var payResultCallback: ((Boolean) -> Unit)? = null

        fun getPayResultCallback(): ((Boolean) -> Unit)? {
            return payResultCallback
        }

        fun setPayResultCallback(callback: ((Boolean) -> Unit)?) {
            payResultCallback = callback
        }

        fun handlePayResult(result: String) {
            // Code 200 counts as success and any other code as failure with a toast. A non-object
            // string or a missing "code" field throws here instead of posting a result.
            val code = com.google.gson.JsonParser.parseString(result).asJsonObject.get("code").asInt
            if(code == 200){
                LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").post(true)
                // 调用回调并清空
                getPayResultCallback()?.invoke(true)
                setPayResultCallback(null)
            }else{
                LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").post(false)
                AppToast.show(BaseApplication.instance.getString(R.string.vip_cb8))
            }
        }

        fun onWechatResponse(res: BaseResp) {
            LogUploader
                .log(LogType.recharge, "Recharge WechatPayManager-->onResponse:${ToJsonUtils.getInstance().toJson(res)}")
            // Only ERR_OK runs the callback. A user cancel posts false and shows the same toast as
            // a failed handlePayResult, and any other error posts false silently.
            when (res.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").post(true)
                    // 调用回调并清空
                    getPayResultCallback()?.invoke(true)
                    setPayResultCallback(null)
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").post(false)
                    AppToast.show(BaseApplication.instance.getString(R.string.vip_cb8))
                }
                else -> {
                    LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").post(false)
                }
            }
        }
    }

    fun pay(
        bean: PayInfoBean,
        onPayResult: (Boolean) -> Unit = {}
    ){
        // The callback is set before the request goes out, so a response that arrives later can
        // find it.
        payResultCallback = onPayResult
        LogUploader
            .log(LogType.recharge, "Recharge WechatPayManager-->bean:${ToJsonUtils.getInstance().toJson(bean)}")
        // The sendReq result is only logged in both branches, and a false return never calls
        // onPayResult.
        val api: IWXAPI = WXAPIFactory.createWXAPI(BaseApplication.instance, "YOUR_WECHAT_APP_ID", true)
        // A useLLP of 1 launches a mini program. Any other value builds a native PayReq from the
        // bean's fields.
        if(bean.useLLP == 1){
            val req = WXLaunchMiniProgram.Req().apply {
                userName = bean.userName //真实小程序的原始id
                path = bean.path //小程序页面路径
                miniprogramType = if(AppConfig.isDebug()) {
                    0  // 正式版
                } else {
                    2  // 体验版
                }
            }
            val result: Boolean = api.sendReq(req)
            LogUploader
                .log(LogType.recharge, "Recharge WechatPayManager-->result:${ToJsonUtils.getInstance().toJson(result)}")
        }else{
            val req = PayReq()
            req.appId =  bean.appid //应用id
            req.partnerId =  bean.partnerid //商户号
            req.prepayId =  bean.prepayid
            req.packageValue =  bean.wxpackage
            req.nonceStr =  bean.noncestr
            req.timeStamp =  bean.timestamp
            req.sign =  bean.sign
            val result: Boolean = api.sendReq(req)
            LogUploader
                .log(LogType.recharge, "Recharge WechatPayManager-->result:${ToJsonUtils.getInstance().toJson(result)}")
        }
    }

}
