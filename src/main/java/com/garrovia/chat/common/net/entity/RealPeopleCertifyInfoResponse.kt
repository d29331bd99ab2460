/*
 * Carries the live-person face ID, agreement number, signed open-API parameters and key licence
 * from the server.
 */
package com.garrovia.chat.common.net.entity

data class RealPeopleCertifyInfoResponse(
    val faceId:String,//真人人脸 ID
    val agreementNo:String,//协议号
    val openApiAppId:String,
    val openApiAppVersion:String,
    val openApiNonce:String,
    val openApiUserId:String,
    val openApiSign:String,
    val keyLicence:String
)
