/*
 * Describes one user entry in a home list, with profile, media and flag fields. Each helper turns
 * an integer flag into a boolean by comparing it with 1. The class is open so other entry kinds,
 * such as the banner entry, can share the list type. isGreet is the only mutable field, so the
 * greeting state can be updated in place.
 */
package com.garrovia.chat.common.net.entity

open class HomeListBean(
    /**
     * 头像
     */
    val avatar: String = "",

    /**
     * 大头像
     */
    val avatarBig: String = "",

    /**
     * 真实头像标志(0=没上传/未审核通过 1=已上传/已审核通过)
     */
    val avatarVerify: Int = 0,

    /**
     * 性别(1 男生, 0 女生， 2 判断不了)
     */
    val sex: Int = 0,

    val age: String = "",

    /**
     * 距离
     */
    val distance: String = "",

    /**
     * 签名
     */
    val info: String = "",

    /**
     * 昵称
     */
    val nickname: String = "",

    /**
     * 是否实名(0 否， 1 是)
     */
    val realVerify: Int = 0,

    /**
     * 是否在线(1 在线 0 离线)
     */
    val isActive: Int = 0,

    /**
     * 是否VIP(1 是 0 否)
     */
    val isVip: Int = 0,

    val title: String = "",

    val extInfo: String = "",

    val audio: String = "",

    /**
     * 秒
     */
    val audioLength: Int = 0,

    val content: String = "",

    val paperTapeId: Int = 0,

    val isPaperTape: Int = 0,

    val sign: String = "",

    val userId: String = "",

    val picList: List<String>? = listOf(),

    val tagList: List<String>? = listOf(),

    val recommendTitle: String? = null,

    val recommendIconType: Int? = null,

    val decoration: DecorationBean? = null,

    /**
     * 颜值
     */
    val faceScore: Float? = 0f,

    /**
     * 是否打过招呼(1 是 0 否)
     */
    var isGreet: Int? = 0,

    /**
     * 是否新人(1 是)
     */
    val isNewUser: Int? = 0
) {
    /**
     * 是否在线
     */
    fun isOnline(): Boolean {
        // Any value other than 1 counts as offline, including unexpected codes.
        return isActive == 1
    }

    /**
     * 是否为VIP用户
     */
    fun hasVip(): Boolean {
        return isVip == 1
    }

    /**
     * 是否实名
     */
    fun isRealName(): Boolean {
        return realVerify == 1
    }

    /**
     * 是否真实头像
     */
    fun isRealPortrait(): Boolean {
        return avatarVerify == 1
    }

    /**
     * 是否为男性
     */
    fun isMale(): Boolean {
        // The field comment gives 0 as female and 2 as undetermined. Both give false here, so
        // false does not mean female.
        return sex == 1
    }

    /**
     * 是否有纸贴
     */
    fun hasPaperTape(): Boolean {
        return isPaperTape == 1
    }

    /**
     * 是否打过招呼
     */
    fun hasGreeted(): Boolean {
        // A null isGreet gives false, the same as 0.
        return isGreet != null && isGreet == 1
    }
}
