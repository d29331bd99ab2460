/*
 * Builds HTlogRequest objects and sends them through the chat repository's pushHTlog, wrapped in
 * executeHttp. pushEvent fills in device, system, channel and network details around the caller's
 * event id, code and value. uploadLog sends only the log text. Both are suspend functions, so
 * ErrorReporter calls them from IO coroutines.
 */
package app.log

import android.os.Build
import android.webkit.WebSettings
import app.common.network.BaseRepository
import app.config.AppConfig
import app.network.ServiceLocator
import app.user.CommonConfigManager
import app.util.NetworkUtil
import app.util.WatchManUtil
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.HTlogRequest
import java.net.URLEncoder
import app.util.DeviceInfo

class HTlogRepo : BaseRepository() {
    /**
     * Computed once on first use from the application context, then reused URL-encoded as UTF-8
     * for every event.
     */
    private val userAgent by lazy {
        URLEncoder.encode(
            WebSettings.getDefaultUserAgent(BaseApplication.instance),
            "utf-8"
        )
    }

    suspend fun pushEvent(eventId: Int, code: String?, value: String?) = executeHttp {
        HTlogRequest().apply {
            // A missing push token is sent as an empty string rather than null.
            deviceToken = CommonConfigManager.pushDeviceToken ?: ""
            model = Build.MODEL
            // Device identifiers are filled only when this check passes; otherwise those fields
            // keep whatever HTlogRequest starts with.
            if (AppConfig.isDeviceInfoEnabled()) {
                device3 = AppConfig.getOaidHash() ?: ""
                device2 = AppConfig.getUmDeviceId() ?: ""
                imei = DeviceInfo.instance.getImei(BaseApplication.instance)
                oaid = WatchManUtil.getWatchManToken() ?: ""
            }
            this.eventId = eventId
            this.code = code
            this.value = value
            channel = AppConfig.getChannel()
            osv = "4.2.3"
            sysV = Build.VERSION.RELEASE
            network = NetworkUtil.getNetworkType(BaseApplication.instance)
            tt_ua = userAgent
        }.let {
            ServiceLocator.getChatRepository().pushHTlog(it)
        }
    }

    suspend fun uploadLog(log: String)= executeHttp {
        HTlogRequest().apply {
            this.log = log
        }.let {
            ServiceLocator.getChatRepository().pushHTlog(it)
        }
    }
}
