/*
 * Holds one user's profile and exposes its Int status codes as boolean checks. getTopBannerBean
 * builds the banner list from the video and photo fields. The follow methods change followStatus
 * in place, and the follow checks read the current value.
 */
package com.garrovia.chat.common.net.entity

data class UserDetailBean(
    val age: Int,
    val audio: String,
    val audioLength: Int,
    val avatar: String,
    val avatarBig: String,
    val avatarStatus: Int,
    val baseinfo: List<BaseInfo>,
    val bgImage: String,
    val bgVideo: String,
    val bgVideoImage: String,
    val bodyPartExpected: List<String>,
    val bodyPartSatisfied: List<String>,
    val feedNum: Int,
    val newFeedNum: Int,
    val feedPics: List<String>,
    var followStatus: Int,
    val idCardState: Int,
    var isGreet: Int,
    val isSelf: Int,
    val isVip: Boolean,
    val nickname: String,
    val nobilityLevelIcon: String,
    //1 is man
    val sex: Int,
    val sharePic: String,
    val shareTitle: String,
    val shareUrl: String,
    val sharedSubtitle: String,
    val sign: String,
    val ttno: String,
    val uid: String,
    val userPhotos: List<LivePhotoBean>,
    val videoCallPrice: String,
    val videoCallSwitch: Int,
    val videoCardDesc: String,
    val voiceCallPrice: String,
    val voiceCallSwitch: Int,
    var inMyBlackList: Int,
    var goddessLevelIcon: String,
    val decoration: DecorationBean?,
    var remark : String ?,//备注
) {

    /**
     * Returns a new list on each call, with the optional video entry first and then the photos.
     */
    fun getTopBannerBean():List<UserDetailBanner>{

        val result = arrayListOf<UserDetailBanner>()
        // Only a blank check, so a non-blank value without an http prefix still yields a video
        // banner.
        if(!bgVideo.isNullOrBlank()) {
            result.add(
                UserDetailBanner(
                    bgVideo = bgVideo,
                    image = bgVideoImage
                )
            )
        }

        // Each photo becomes an image-only banner from photoBig, kept in list order; for example,
        // a video plus two photos gives three banners.
        result += userPhotos.map { photo ->
            UserDetailBanner(image = photo.photoBig, bgVideo = null)
        }
        return result
    }

    fun isSelfFlag(): Boolean {
        return isSelf == 1
    }

    fun isFollowMe(): Boolean {
        // Also true for status 3, which isFollow rejects.
        return followStatus == 1 || followStatus == 3
    }

    fun isNoFollow(): Boolean {
        return followStatus == 0
    }

    fun isFollow():Boolean {
        return followStatus == 1
    }

    /**
     * Changes only this object: isFollow and isFollowMe become true.
     */
    fun doFollow() {
        followStatus = 1
    }

    fun doNoFollow() {
        followStatus = 0
    }

    fun isVideoCall(): Boolean {
        return videoCallSwitch == 1
    }

    fun isAudioCall(): Boolean {
        return voiceCallSwitch == 1
    }

    //是否开通认证
    fun isRealPortrait():Boolean{
        return avatarStatus == 1
    }

    //是否实名认证
    fun isRealName():Boolean{
        return idCardState == 1
    }

    fun isVideoCover(): Boolean {
        // A non-blank value not starting with "http" returns false.
        return bgVideo.isNotBlank() && bgVideo.startsWith("http")
    }

    fun isMale():Boolean {
        return sex == 1
    }

    fun isBlack():Boolean {
        return inMyBlackList == 1
    }
}
