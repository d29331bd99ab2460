package app.oss

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.garrovia.chat.common.base.BaseApplication

/**
 * Builds Aliyun OSS clients from the temporary STS credentials the server hands out for uploads.
 */
class OssClientFactory private constructor() {

    /**
     * Null when any part of the credentials is missing or the client cannot be built, so the
     * caller reports the failed initialisation instead of uploading.
     */
    fun createClient(
        endpoint: String?,
        accessKeyId: String?,
        accessKeySecret: String?,
        securityToken: String?
    ): OSS? {
        if (endpoint.isNullOrEmpty() || accessKeyId.isNullOrEmpty() ||
            accessKeySecret.isNullOrEmpty() || securityToken.isNullOrEmpty()
        ) {
            return null
        }
        return try {
            val provider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
            val config = ClientConfiguration().apply {
                connectionTimeout = 15 * 1000
                socketTimeout = 15 * 1000
                maxErrorRetry = 2
            }
            OSSClient(BaseApplication.instance, endpoint, provider, config)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        val instance: OssClientFactory by lazy { OssClientFactory() }
    }
}
