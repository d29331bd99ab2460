package com.garrovia.chat.login

import com.common.AppDriver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.yunzhimemg.xyca.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WechatLoginTest {
    @get:org.junit.Rule val end = AppDriver.EndOfTest()

    /** L3: WeChat is not installed here, so the app asks for it; an auth answer goes to the server. */
    @Test
    fun wechatLogin() {
        val front = AppDriver.launch()
        val cover = front.get()
        val accounts = AppDriver.server.state.accountsByUid.size
        AppDriver.touch(AppDriver.dialog()!!.findViewById(R.id.dialog_button))
        AppDriver.touch(cover.findViewById(R.id.cbProtocol))
        AppDriver.touch(cover.findViewById(R.id.ivWechatLogin))
        AppDriver.follow(front) // the phone state prompt, allowed
        AppDriver.waitUntil("the toast") { AppDriver.toast() == "请先安装微信" }

        // the answer WXEntryActivity posts when WeChat returns an auth code
        val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-auth-code" }
        LiveEventBus.get<BaseResp>("EVENT_WX_LOGIN").post(resp)
        // the server can't check the code with WeChat and refuses it; the app shows its answer
        AppDriver.waitUntil("the server's answer") { AppDriver.toast() == "微信授权校验失败，请使用手机号登录" }
        assertEquals(accounts, AppDriver.server.state.accountsByUid.size)
        assertEquals(false, cover.isFinishing)
    }
}
