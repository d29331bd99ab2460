package com.garrovia.chat.common.net.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 银行卡信息
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class BankInfo(
    var cardNo: String,
    var idCard: String,
    var name: String? = "",
    var id: Int?,
) : Parcelable
