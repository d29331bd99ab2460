/*
 * Sets the headers of every request that passes through this OkHttp interceptor. intercept calls
 * buildHeaders for each request, so the login token, channel and device values are read fresh each
 * time. The result becomes the request's whole header set and replaces any headers it already
 * carried. readRequestBody is a separate helper that turns a request body into text.
 */
package app.network2

import android.webkit.WebSettings
import app.config.AppConfig
import app.user.CommonConfigManager
import app.util.AppEnvChecker
import app.util.DeviceInfo
import app.util.MmkvUtil
import com.garrovia.chat.common.base.BaseApplication
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class HeaderInterceptor:Interceptor{

    /**
     * Computed once on first use and URL-encoded, since a raw user agent can hold characters that
     * OkHttp's add refuses in header values.
     */
    private val userAgent by lazy {
        URLEncoder.encode(WebSettings.getDefaultUserAgent(BaseApplication.instance), "utf-8");
    }

    private fun buildHeaders():Headers{
        val token=MmkvUtil.getShardedString("LOGIN_TOKEN","") ?: ""
        val appName=AppEnvChecker.versionName
        val channel=AppConfig.getChannel()
        val realChannel= AppConfig.getCachedChannel()
        val model=DeviceInfo.instance.getModel()+"/"+DeviceInfo.instance.getOsVersion()
        // These four stay empty when device info is disabled, so their headers are still sent,
        // with blank values.
        var device2:String = ""
        var device3:String = ""
        var oaid:String = ""
        var imei:String = ""
        // device identifiers are only sent when enabled
        if (AppConfig.isDeviceInfoEnabled()){
            device2=AppConfig.getUmDeviceId()?:""
            device3=AppConfig.getOaidHash()?:""
            oaid=AppConfig.getOaid()?:""
            imei=AppConfig.getDeviceId()?:""
        }
        // model goes through addUnsafeNonAscii because the model and OS strings may contain
        // non-ASCII characters that add would reject.
        val builder=Headers.Builder()
            .add("Authorization", "Bearer $token")
            .add("os","1")
            .add("osv", appName)
            .add("channel", channel)
            .add("realChannel", realChannel ?:"")
            .addUnsafeNonAscii("model", model)
            .add("device2", device2)
            .add("device3", device3)
            .add("ua", userAgent)
            .add("oaid",oaid)
            .add("imei",imei)
            .add("deviceToken", CommonConfigManager.pushDeviceToken)
            .add("package", "xiangyu_chuai")
        return builder.build()
    }


    /**
     * Writes the body into an in-memory buffer and decodes it with the charset of its content
     * type, defaulting to UTF-8; a null body gives an empty string.
     */
    fun readRequestBody(requestBody: RequestBody?): String {
        val buffer = Buffer()
        requestBody?.writeTo(buffer)

        val contentType = requestBody?.contentType()
        val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        return buffer.readString(charset)
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        builder.headers(buildHeaders())
        val newRequest = builder.build()
        return chain.proceed(newRequest)
    }

}
