package com.garrovia.chat.common.net.entity

//真人活体 certify_id
data class RealPeopleCertifyIdResponse(
    val certifyId:String
)
