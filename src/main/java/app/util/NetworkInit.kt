package app.util

import android.app.Application
import app.config.AppConfig
import app.config.AppConfig2

/**
 * Applies the environment switches of the build-info dialog, which take effect on restart, before
 * the first service is built from AppConfig2.
 */
object NetworkInit {

    fun init(context: Application) {
        // Release builds always keep the production hosts.
        if (!AppConfig.isDebug()) return
        if (SpUtil.getBoolean("API_TEST", false)) {
            AppConfig2.apiUrl = AppConfig2.devApiUrl
            AppConfig2.socketUrl = AppConfig2.devSocketUrl
            AppConfig2.productionDomainUrl = AppConfig2.devDomainConfigUrl
        }
        if (SpUtil.getBoolean("H5_TEST", false)) {
            AppConfig2.h5Url = AppConfig2.devH5Url
        }
    }
}
