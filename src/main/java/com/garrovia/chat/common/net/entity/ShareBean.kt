/*
 * Holds share text, a picture and a link, plus optional image data, copy text and a type that
 * defaults to zero.
 */
package com.garrovia.chat.common.net.entity

data class ShareBean(
    val shareTitle: String,
    val sharedSubtitle: String,
    val sharePic: String,
    val shareUrl: String,
    val imageBase64: String? = null,
    val copy: String? = null,
    val type: Int = 0,

    ) {
    companion object {
        /**
         * Copies the four share fields from a user's detail, so imageBase64, copy and type keep
         * their defaults.
         */
        fun get(bean: UserDetailBean): ShareBean {
            return ShareBean(
                shareTitle = bean.shareTitle,
                sharedSubtitle = bean.sharedSubtitle,
                sharePic = bean.sharePic,
                shareUrl = bean.shareUrl
            )
        }
    }
}
