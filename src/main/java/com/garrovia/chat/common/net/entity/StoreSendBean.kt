package com.garrovia.chat.common.net.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 商店送礼，返回的包裹数据
 * @param id 数据id
 * @param name 商品名
 * @param num 商品数量
 * @param icon 商品url
 * @param colorNickname 名字颜色
 * @param prettyNumber 靓号
 * @param prettyNumberPic 靓号url
 * @param toUserId 送给谁的id
 * @param toUserAvatar 送给谁的头像
 */
@Parcelize
class StoreSendBean(
    val id: String? = "",
    val name: String? = "",
    val num: Int = 0,
    val icon: String? = "",
    val colorNickname: List<String> = emptyList(),
    val prettyNumber: String? = "",
    val prettyNumberPic: String? = "",
    var toUserId: String? = "",
    var toUserAvatar: String? = "",
    var toUserName: String? = "",
) : Parcelable
