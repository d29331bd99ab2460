/*
 * Groups device identifiers in one mutable class whose fields default to empty strings or zero.
 */
package com.garrovia.chat.common.net.entity

import device.ShumeiDeviceProvider

data class DeviceRequest(
    var type: Int = 0,
    var deviceToken: String = "",
    var device2: String = "",
    var device3: String = "",
    var oaid: String = "",
    var imei: String = "",  //设备imei号
    var model: String = "",  //手机机型
    var fingerprint: String = "",// 设备唯一特征码
    var androidId: String = "",
    var ua: String = "",
    var yidun_token: String? = "",
    var shumeiDevice: String = ShumeiDeviceProvider.instance.deviceId() ?:""
)
