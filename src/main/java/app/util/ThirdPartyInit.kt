package app.util

import android.app.Application
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Third-party SDKs that may start only after the user agreed to the protocol; AppInitializer
 * runs this at launch when consent exists and from initDeferred when it is given.
 */
object ThirdPartyInit {

    private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

    fun init(context: Application) {
        // Registers the app with WeChat so login, share and pay requests can be sent.
        WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true).registerApp(WECHAT_APP_ID)
    }
}
