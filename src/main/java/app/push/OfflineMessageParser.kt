package app.push

import android.content.Intent
import app.util.JsonParser
import com.garrovia.chat.common.net.entity.OfflineMessageBean
import com.garrovia.chat.common.net.entity.OfflineMessageContainerBeanJava

/**
 * Reads the IM offline-push payload an app launch from a push notification carries: the "ext"
 * extra (or, for vendors that open a URI, the "ext" query parameter) holds the JSON that the sender
 * put into V2TIMOfflinePushInfo.ext, an OfflineMessageContainerBeanJava.
 */
object OfflineMessageParser {

    private const val EXT_KEY = "ext"

    /**
     * Null when the intent carries no payload or it cannot be parsed.
     */
    fun parse(intent: Intent?): OfflineMessageBean? {
        if (intent == null) return null
        val ext = intent.extras?.getString(EXT_KEY)
            ?: intent.data?.getQueryParameter(EXT_KEY)
        if (ext.isNullOrEmpty()) return null
        return runCatching {
            JsonParser.fromJson(ext, OfflineMessageContainerBeanJava::class.java)?.entity
        }.getOrNull()
    }
}
