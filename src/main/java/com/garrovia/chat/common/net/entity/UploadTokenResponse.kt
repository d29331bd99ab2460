package com.garrovia.chat.common.net.entity

// 后端获取上传凭证的返回
data class UploadTokenResponse(
    val sessionToken: String?,
    val tmpSecretId: String?,
    val tmpSecretKey: String?,
    val expiredTime: String,
    val startTime: String,
    val bucket: String?,
    val region: String?,
    val domain: String?
)
