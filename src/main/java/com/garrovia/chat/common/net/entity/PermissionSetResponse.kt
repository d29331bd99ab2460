/*
 * Holds a permission-settings payload: option lists for message acceptance, message charging and
 * voice and video call pricing, next to each setting's current value, price and price id, plus
 * several hide and enable flags.
 */
package com.garrovia.chat.common.net.entity

/**
 * The option lists are read-only references, but selections and prices are var, so callers can
 * update one instance in place; copy and equals cover every field.
 */
data class PermissionSetResponse(
    val acceptMessageTypeDist: MutableList<AcceptMessageTypeDist>,
    val messageChargeTypeDist: MutableList<MessageChargeTypeDist>,
    val messagePriceDist: MutableList<MessagePriceDist>,
    val voicePriceDist: MutableList<VoicePriceDist>,
    val videoPriceDist: MutableList<VoicePriceDist>,
    var acceptMessageType: Int,
    var messageChargeType: Int,
    var messageChargePrice: String,
    var isEnableVoiceCall: Int,
    var voiceCallPrice: String,
    var voiceCallPriceId: String,
    var isEnableVideoCall: Int,
    var videoCallPrice: String,
    var videoCallPriceId: String,
    var messageChargePriceId: String,
    val acceptMessageText: String,
    val messageChargeText: String,
    var isEnableFateRecommend: Int,
    var isHideLocation: Int,
    var isHideNobilityLevel: Int,
    var isHideVisitor: Int,
    var isHideHome: Int,
)
