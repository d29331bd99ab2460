/*
 * Returns the device's default WebView user agent, URL-encoded as UTF-8 so it can be placed in a
 * query string or header value.
 */
package app.user

import android.webkit.WebSettings
import com.garrovia.chat.common.base.BaseApplication
import java.net.URLEncoder

object EncodedUserAgent : Function0<String> {
    override fun invoke(): String {
        val userAgentString  = WebSettings.getDefaultUserAgent(BaseApplication.instance)
        return URLEncoder.encode(userAgentString, "utf-8")
    }
}
