package app.push

import app.network.ServiceLocator
import app.user.CommonConfigManager
import app.util.SpUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps the vendor push token: saved as the device token that every request carries in its
 * "deviceToken" header, and uploaded with a device report.
 */
class PushTokenManager private constructor() {
    companion object {
        private val shared by lazy { PushTokenManager() }

        fun getInstance(): PushTokenManager = shared
    }

    fun saveToken(token: String?) {
        if (token.isNullOrEmpty()) return
        CommonConfigManager.pushDeviceToken = token
        SpUtil.putStringSync("PUSH_DEVICE_TOKEN", token)
    }

    fun upload() {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                ServiceLocator.getChatRepository().pushDeviceMes(CommonConfigManager.LaunchStage.START.type)
            }
        }
    }
}
