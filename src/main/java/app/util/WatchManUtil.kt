/*
 * Supplies device and security tokens: one suspending lookup prefers the cached OAID and falls
 * back to an asynchronous helper, a blocking variant waits on the token service, and the IM path
 * reads app config first and attaches a token only when that config enables it.
 */
package app.util

import android.app.Application
import app.config.AppConfig
import app.user.CommonConfigManager
import com.netease.mobsec.WatchMan
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.CloudCustomData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import com.netease.mobsec.sdk.oaid.OaidHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object WatchManUtil {
    fun initialize(context: Application) {
    }

    /**
     * 是否开启高级收集
     */
    fun setSeniorCollectEnabled(enableSeniorCollect: Boolean) {
        WatchMan.setSeniorCollectStatus(enableSeniorCollect)
    }

    // 优先使用本地缓存的OAID，没有时通过OaidHelper获取
    suspend fun getWatchManToken(): String = suspendCoroutine { cont ->
        val key = AppConfig.getOaid().orEmpty()
        // A null cached OAID becomes empty through orEmpty and goes to the helper, whose callback
        // then has to resume the continuation.
        if (key.isEmpty()) OaidHelper.getOaid(BaseApplication.instance, OaidCallback(cont)) else cont.resume(key)
    }

    @Throws(InterruptedException::class)
    fun getWatchManTokenByAwait(): String? = runBlocking { fetchToken() }

    suspend fun setImYidunToken(scope: CoroutineScope, cloudCustomData: CloudCustomData) {
        val appConfigBean = CommonConfigManager.awaitAppConfig(scope)
        // A null config counts as disabled and leaves yidun_token unchanged.
        if (appConfigBean?.IMIsYiDun == 1) {
            cloudCustomData.yidun_token = fetchToken()
        }
    }

    suspend fun fetchToken(): String {
        return TokenService.fetchToken()
    }
}
