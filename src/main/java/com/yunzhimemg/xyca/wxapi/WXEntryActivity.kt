package com.yunzhimemg.xyca.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.user.WechatPayManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat answers the requests this app sends by starting <application id>.wxapi.WXEntryActivity.
 * An auth answer (WeChat login, WeChat binding) is posted to EVENT_WX_LOGIN, where the login cover
 * and the bind page wait for it; a pay answer and the pay mini program's answer go to
 * WechatPayManager. The screen has no view and closes at once.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private val api: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent that does not come from WeChat is dropped by handleIntent.
        api.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        when (resp) {
            is SendAuth.Resp -> LiveEventBus.get<BaseResp>("EVENT_WX_LOGIN").post(resp)
            is PayResp -> WechatPayManager.onWechatResponse(resp)
            // The mini program reports the payment as the JSON that handlePayResult reads.
            is WXLaunchMiniProgram.Resp -> resp.extMsg?.let { WechatPayManager.handlePayResult(it) }
        }
    }
}
