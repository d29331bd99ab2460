/*
 * Prepares and sends one IM message through the SDK, with a SendMessageCallback attached. It first
 * builds an offline-push payload from the message extra and the current user's profile. It then
 * stamps a client ID and attaches cloud custom data carrying decorations, app version, type,
 * source and login token. After sending, the message takes the SDK's returned ID and status 1 and
 * is published to the view model's newMessage. The coroutine scope receiver is handed to
 * setYidunToken.
 */
package app.im.vm

import com.garrovia.chat.common.net.entity.CloudCustomBean
import com.garrovia.chat.common.net.entity.CloudCustomData
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.net.entity.OfflineMessageBean
import com.garrovia.chat.common.net.entity.OfflineMessageContainerBeanJava
import com.garrovia.chat.common.net.entity.SendDecoration
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import app.user.UserManager
import app.util.AppEnvChecker
import app.util.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlin.random.Random

suspend fun CoroutineScope.SendMessageCoroutine(
    messageInfo: ImMessageInfo,
    statId: String,
    type: Int,
    from: String,
    addChat: Boolean,
    messageViewModel: MessageViewModel,
    callbackFlag: Boolean
) {
    val bean = OfflineMessageContainerBeanJava()
    val entity = OfflineMessageBean()
    // The string template turns a null extra into the literal text "null".
    entity.content = "${messageInfo.extra}"
    entity.sender = messageInfo.fromUser
    entity.nickname = UserManager.instance.userInfo?.nickname
    entity.faceUrl = UserManager.instance.userInfo?.avatar
    entity.router = "tata://message/detail?uid=" + UserManager.instance.getUid()
    bean.entity = entity

    val offlinePushInfo = V2TIMOfflinePushInfo()
    val json = JsonParser.gson().toJson(bean)
    // The push extension carries the container bean as UTF-8 JSON bytes.
    offlinePushInfo.ext = json.toByteArray(Charsets.UTF_8)
    offlinePushInfo.androidOPPOChannelID = "im"
    offlinePushInfo.androidVIVOCategory = "IM"
    offlinePushInfo.androidHuaWeiCategory = "IM"

    val currentTimeMillis = System.currentTimeMillis()
    // The client ID is statId, then the millisecond timestamp, then two random digits from 0 to 8,
    // because nextInt(9) excludes 9. For example, statId "ab" at time 1700 with digits 3 and 7
    // gives "ab170037".
    val clientId = "$statId$currentTimeMillis${Random.nextInt(9)}${Random.nextInt(9)}"
    messageInfo.clientId = clientId

    val sendDecoration = SendDecoration(
        UserManager.instance.getImChat()?.myDecoration?.rightBubble,
        UserManager.instance.getImChat()?.myDecoration?.avatarFrame
    )
    val cloudCustomData = CloudCustomData(
        1,
        AppEnvChecker.versionName,
        type,
        clientId,
        sendDecoration,
        null,
        from,
        UserManager.loginToken
    )
    cloudCustomData.setYidunToken(this)
    val timMessage = messageInfo.timMessage
    timMessage?.cloudCustomData = JsonParser.gson().toJson(cloudCustomData)
    // If parsing fails, the exception is swallowed and cloudCustomBean keeps its previous value.
    runCatching {
        messageInfo.cloudCustomBean = JsonParser.gson()
            .fromJson(timMessage?.cloudCustomData, CloudCustomBean::class.java)
    }

    // statId is passed as the receiver and the group ID is left empty, so this is a one-to-one
    // send with priority 1 that is not limited to online users.
    val msgId = V2TIMManager.getMessageManager().sendMessage(
        timMessage, statId, "", 1, false, offlinePushInfo,
        SendMessageCallback(messageViewModel, messageInfo, type, callbackFlag)
    )
    messageInfo.id = msgId
    messageInfo.status = 1
    if (addChat) messageViewModel.newMessage.value = messageInfo else messageViewModel.newMessage.value = messageInfo
}
