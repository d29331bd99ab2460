package im

import app.util.JsonParser
import com.garrovia.chat.common.net.entity.CloudCustomBean
import com.garrovia.chat.common.net.entity.CustomBean
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * Maps IM SDK element types to the app's message types (the TUIKit MessageInfo values: text 0,
 * image 32, audio 48, custom 128), converts SDK messages to ImMessageInfo, and creates, deletes
 * and revokes messages.
 *
 * Custom messages get the view type of the holder that renders them (BaseMessageHolder.create):
 * call type 3 -> 144 (CallMessageHolder), call type 6 -> 146 (CallMessageViewHolder), gift type 5
 * -> 152 (GiftPriceHolder), a payload with audio -> 149 (VoiceMessageViewHolder), anything else
 * -> 512 (SystemMessageHolder). A revoked message becomes 531.
 */
object ImMessageConverter {

    fun toMessageType(elemType: Int): Int = when (elemType) {
        V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> 32
        V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> 48
        V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> 128
        else -> 0
    }

    /** Converts one SDK message; null for a null message or an element type the app does not show. */
    fun transMsg(msg: V2TIMMessage?): ImMessageInfo? {
        if (msg == null) return null
        val info = ImMessageInfo()
        info.timMessage = msg
        info.id = msg.msgID ?: ""
        info.msgTime = msg.timestamp
        info.userId = msg.userID
        info.fromUser = msg.sender
        info.faceUrl = msg.faceUrl
        info.isSelf = msg.isSelf
        info.peerRead = msg.isPeerRead
        info.status = msg.status
        info.customInt = msg.localCustomInt
        val cloudData = msg.cloudCustomData
        if (!cloudData.isNullOrEmpty()) {
            info.cloudCustomBean = runCatching {
                JsonParser.gson().fromJson(cloudData, CloudCustomBean::class.java)
            }.getOrNull()
            info.clientId = runCatching {
                JsonParser.gson().fromJson(cloudData, ClientIdHolder::class.java).clientId
            }.getOrNull()
        }
        when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                info.msgType = 0
                info.extra = msg.textElem?.text ?: ""
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                info.msgType = 32
                info.dataPath = msg.imageElem?.path
                msg.imageElem?.imageList?.firstOrNull()?.let {
                    info.imgWidth = it.width
                    info.imgHeight = it.height
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                info.msgType = 48
                info.dataPath = msg.soundElem?.path
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                val data = msg.customElem?.data
                val bean = if (data == null) null else runCatching {
                    JsonParser.gson().fromJson(String(data, Charsets.UTF_8), CustomBean::class.java)
                }.getOrNull()
                info.customBean = bean
                info.extra = msg.customElem?.description ?: bean?.content ?: ""
                info.msgType = when {
                    bean == null -> 512
                    bean.type == 3 -> 144
                    bean.type == 6 -> 146
                    bean.type == 5 -> 152
                    !bean.audio.isNullOrEmpty() -> 149
                    else -> 512
                }
            }
            else -> return null
        }
        if (msg.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            info.msgType = 531
            info.status = 531
        }
        return info
    }

    fun toImMessageInfo(msg: V2TIMMessage?): ImMessageInfo? = transMsg(msg)

    fun convert(msg: V2TIMMessage?): ImMessageInfo? = transMsg(msg)

    /** Converts a page of SDK messages in order, dropping those that cannot be shown. */
    fun convert(list: List<V2TIMMessage>?): List<ImMessageInfo> =
        list?.mapNotNullTo(ArrayList()) { transMsg(it) } ?: ArrayList()

    fun toMessageInfoList(list: List<V2TIMMessage>?): List<ImMessageInfo> = convert(list)

    fun toImMessageInfoList(list: List<V2TIMMessage>?): List<ImMessageInfo> = convert(list)

    fun createTextMessage(text: String): ImMessageInfo =
        build(V2TIMManager.getMessageManager().createTextMessage(text)).apply { extra = text }

    /** [isOrigin] is the "send original" choice; the local IM keeps the file as it is either way. */
    @Suppress("UNUSED_PARAMETER")
    fun createImageMessage(path: String, isOrigin: Boolean): ImMessageInfo =
        build(V2TIMManager.getMessageManager().createImageMessage(path)).apply { dataPath = path }

    /** [duration] in seconds. */
    fun createAudioMessage(path: String, duration: Int): ImMessageInfo =
        build(V2TIMManager.getMessageManager().createSoundMessage(path, duration)).apply { dataPath = path }

    private fun build(msg: V2TIMMessage): ImMessageInfo {
        val info = ImMessageInfo()
        info.timMessage = msg
        info.msgType = toMessageType(msg.elemType)
        info.isSelf = true
        info.fromUser = V2TIMManager.getInstance().loginUser
        info.msgTime = System.currentTimeMillis() / 1000
        return info
    }

    /** Deletes the messages from the IM history; [onSuccess] runs only when the delete succeeds. */
    fun deleteMessages(list: List<ImMessageInfo>, onSuccess: () -> Unit) {
        val messages = list.mapNotNull { it.timMessage }
        V2TIMManager.getMessageManager().deleteMessages(messages, object : V2TIMCallback {
            override fun onSuccess() = onSuccess()

            override fun onError(code: Int, desc: String?) {}
        })
    }

    /** Revokes an own message; [onError] hears the SDK code (6223: outside the revoke window). */
    fun revokeMessage(info: ImMessageInfo, onSuccess: () -> Unit, onError: (Int) -> Unit) {
        recall(info, onSuccess) { code, _ -> onError(code) }
    }

    fun recall(info: ImMessageInfo, onSuccess: () -> Unit, onError: (Int, String?) -> Unit) {
        V2TIMManager.getMessageManager().revokeMessage(info.timMessage, object : V2TIMCallback {
            override fun onSuccess() = onSuccess()

            override fun onError(code: Int, desc: String?) = onError(code, desc)
        })
    }

    /** Reads the clientId the sender put into the cloud custom data (CloudCustomData.clientId). */
    private class ClientIdHolder {
        var clientId: String? = null
    }
}
