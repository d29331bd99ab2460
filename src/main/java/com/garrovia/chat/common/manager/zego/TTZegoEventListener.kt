/*
 * Declares the callbacks a Zego room session reports to its owner. Implementers must handle
 * disconnects, login success and stream updates. Connecting, login failure and publish failure
 * default to no-ops.
 */
package com.garrovia.chat.common.manager.zego

import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoStream
import org.json.JSONObject

interface TTZegoEventListener {
    /** 与服务器断开连接 */
    fun onRoomDisconnected(reason: Int)

    /** 登入房间成功 */
    fun onRoomLoginSuccess()

    /** 登入房间连接中 */
    fun onRoomConnecting(reason: Int){}

    /** 登录房间失败 */
    fun onLoginRoomFailed(reason: Int){}

    /** 推流失败 */
    fun onPublishFailed(reason: Int){}

    /** 房间内其他用户的流发生变化 */
    fun onRoomStreamUpdate(
        roomID: String?,
        updateType: ZegoUpdateType?,
        streamList: ArrayList<ZegoStream>?,
        extendedData: JSONObject?
    )
}
