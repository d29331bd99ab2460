/*
 * Holds a user's message, call, recommendation and hiding settings as mutable nullable fields,
 * each defaulting to null, so a caller can fill in only some.
 */
package com.garrovia.chat.common.net.entity

data class SetPermissionInfoRequest(
    var acceptMessageType: String? = null,
    var messageChargeType: String? = null,
    var messageChargePrice: String? = null,
    var isEnableVoiceCall: Int? = null,
    var voiceCallPrice: String? = null,
    var isEnableVideoCall: Int? = null,
    var videoCallPrice: String? = null,
    var isEnableFateRecommend: Int? = null,
    var isHideLocation: Int? = null,
    var isHideNobilityLevel: Int? = null,
    var isHideVisitor: Int? = null,
    var isHideHome: Int? = null

) {

}
