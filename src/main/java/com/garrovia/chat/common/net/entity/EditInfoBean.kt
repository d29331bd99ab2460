package com.garrovia.chat.common.net.entity

/**
 * 用户资料信息
 */
@Deprecated("编辑资料优化")
data class EditInfoBean(

        /**
         * 用户状态
         * 0-待审核
         * 1-审核通过
         * 2-审核拒绝
         */
        val state: Int = 0,

        /**
         * 资料
         */
        var info: String? = null,

        /**
         * 提示语
         */
        var tip: String? = null,

        /**
         * 录音文件地址
         */
        var audioLocalPath: String? = null,

        /**
         * [audioLocalPath] 录音文件的长度(秒)
         */
        var audioLength: Int = 0,

        /**
         * 类型
         * 0-内容不变（即和服务器上的状态保持一致）
         * 1-内容改变（即和服务器上的状态不一致）
         */
        var type: Int,

        /**
         * 省级 id
         * 0表示未知
         */
        var provinceCode: Int = 0,

        /**
         * 地级市 id
         * 0-表示未知
         */
        var cityCode: Int = 0,

        /**
         * 省
         * 空字符串表示未知
         */
        var province: String = "",

        /**
         * 地级市
         * 空字符串表示未知
         */
        var city: String = "",

        /**
         * 审核失败时追溯不合法的真人形象照
         */
        val livePhotos: MutableList<LivePhotoBean> = ArrayList(),

        /**
         * 已经满意的身体部位
         */
        val bodyPartSatisfied: MutableSet<String>? = null,

        /**
         * 预期的身体部位
         */
        val bodyPartExpected: MutableSet<String>? = null

) {

        /**
         * 标记资料不通过
         */
        fun isRefuse() = 2 == state
}
