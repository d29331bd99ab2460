/*
 * Turns instant-messaging SDK messages into flat report records and writes a batch of them as JSON
 * to a log file under the app's external cache, optionally zipped. mapMessage copies each
 * message's header fields, then fills content, media URLs or custom-payload data by element type.
 * It uses describeCustomMessage for call signalling payloads and suspends in fetchSoundUrl for
 * voice messages. writeReportFile serializes the records and returns the path of the file it
 * produced.
 */
package com.garrovia.chat.common.util

import app.config.AppResources
import app.user.UserManager
import app.util.JsonParser
import app.util.toJson2
import app.util.TimeFormatUtils
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.CustomBean
import com.squareup.moshi.JsonClass
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSoundElem
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.suspendCoroutine
import okio.buffer
import okio.sink
import okio.source

object IMHistoryUtil {


    // Builds the call status text for a call signalling message.
    fun describeCustomMessage(msg: V2TIMMessage, customBean: CustomBean): String {
        // Kept when no branch overrides it: for subtype 4 when another user cancelled, and for
        // subtype 5 when this user did not send the message.
        var content = "对方已取消"
        when (customBean.subtype) {
            1 -> {
                content = "通话"
            }

            2 -> {
                content = "通话时长 " + TimeFormatUtils.formatDuration(customBean.duration.toInt())
                // A non-zero hangupType changes only the prefix; the formatted duration stays the
                // same.
                if (customBean.hangupType != 0) {
                    content = "异常中断 " + TimeFormatUtils.formatDuration(customBean.duration.toInt())
                }
            }

            3 -> {
                // Picks the self or other-party wording by comparing the operator with the
                // logged-in user's uid.
                content = if (customBean.operatorId == UserManager.instance.userInfo?.uid) {
                    "已拒绝"
                } else {
                    "对方已拒绝"
                }
            }

            4 -> {
                if (customBean.operatorId == UserManager.instance.userInfo?.uid) {
                    content = "已取消"
                }
            }

            5 -> {
                if (msg.isSelf) {
                    content = "对方无应答"
                }
            }

            else -> {
                // Unknown subtypes give an empty string.
                content = ""
            }
        }
        return content
    }

    suspend fun fetchSoundUrl(elem: V2TIMSoundElem): String {
        // Bridges the callback-style getUrl into a coroutine; the caller stays suspended until
        // SuspendValueCallback resumes this continuation.
        return suspendCoroutine { continuation ->
            elem.getUrl(SuspendValueCallback(continuation))
        }
    }

    suspend fun mapMessage(msg: V2TIMMessage): ReportMsg {
        // Header fields are copied for every element type; types without a branch below keep only
        // these, with null content.
        val message = ReportMsg()
        message.elemType = msg.elemType
        message.msgId = msg.msgID
        message.timestamp = msg.timestamp
        message.sender = msg.sender
        message.nickName = msg.nickName
        message.seq = msg.seq
        when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_NONE -> {
                BaseApplication.instance.getString(AppResources.string.invalid_message)
            }

            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                message.content = msg.textElem.text
            }

            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                // Fallback text is the offline push description, or the custom element's
                // description when that is null or blank.
                var str = msg.offlinePushInfo.desc
                if (str.isNullOrBlank()) {
                    str = msg.customElem.description
                }
                try {
                    val customElem = msg.customElem
                    if (customElem != null && customElem.data != null) {
                        val json = String(customElem.data, Charsets.UTF_8)
                        val customBean =
                            JsonParser.gson().fromJson<CustomBean>(json, CustomBean::class.java)
                        message.type = customBean.type
                        // Type 3 and 6 payloads get the fallback text, ": " and the call status,
                        // for example "desc: " plus the duration text for subtype 2. Type 5
                        // records only the gift id.
                        when (customBean.type) {
                            3, 6 -> {
                                message.content = str + ": " + describeCustomMessage(msg, customBean)
                            }

                            5 -> {
                                message.giftId = customBean.giftId
                            }
                        }
                        message.customBean = customBean
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                if (message.content.isNullOrEmpty()) {
                    message.content = str
                }
            }

            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                // Only the first image's URL is kept; an empty image list leaves imageUrl null.
                message.imageUrl = msg.imageElem.imageList.firstOrNull()?.url
            }

            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                // A failed lookup is swallowed, leaving soundUrl null instead of failing the whole
                // mapping.
                kotlin.runCatching {
                    message.soundUrl = fetchSoundUrl(msg.soundElem)
                }
            }
        }
        return message
    }

    fun writeReportFile(list: List<ReportMsg>, isZip: Boolean): String {
        val externalCacheDir = BaseApplication.instance.applicationContext.externalCacheDir
        val dir = File(externalCacheDir, "report")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // Names come from the current time in milliseconds, so two calls in the same millisecond
        // target the same file.
        var path = "${dir.path}/${System.currentTimeMillis()}.log"
        val logFile = File(path)
        if (!logFile.exists()) {
            logFile.createNewFile()
        }
        val json = ReportData(list).toJson2()
        logFile.sink().use { fileSink ->
            ByteArrayInputStream(json.toByteArray(Charsets.UTF_8)).source().buffer().readAll(fileSink)
        }
        if (isZip) {
            // The zip gets its own timestamped name and holds one entry named after the log file.
            // The log stays on disk, and the zip path is returned instead.
            path = "${dir.path}/${System.currentTimeMillis()}.zip"
            val zepFile = File(path)
            ZipOutputStream(FileOutputStream(zepFile)).use { zipOutputStream ->
                zipOutputStream.putNextEntry(ZipEntry(logFile.name))
                logFile.source().buffer().use { logSource ->
                    logSource.readAll(zipOutputStream.sink())
                }
            }
        }
        return path
    }


    @JsonClass(generateAdapter = true)
    class ReportMsg {
        var elemType: Int = 0
        var type: Int? = null
        var timestamp: Long = 0L
        var content: String? = null
        var soundUrl: String? = null
        var imageUrl: String? = null
        var giftId: String? = null

        /**
         * Transient fields stay available in memory but are left out of the JSON report.
         */
        @Transient
        var customBean: CustomBean? = null

        @Transient
        var seq: Long = 0L
        var msgId: String = ""
        var sender: String = ""
        var nickName: String = ""

    }

    @JsonClass(generateAdapter = true)
    class ReportData(val msgList: List<ReportMsg>)

}
