/*
 * Parcelable call description holding the peer, room, camera or voice mode and an optional
 * fast-match id, from which getSource derives a 0/1 origin flag.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioVideoCallBean(
  var type: Int? = 1,
  val userId: String?,
  val roomId: String?,
  val faceUrl: String?,
  val nickname: String?,
  val isCamera: Boolean = true,//false语音 true视频
  var fastMatchLogId: Int? = 0,
  val pageSource:TTCallSourceType? = null,//通话页面来源
  val needRecharge:Boolean? = false,//是否需要充值
  var callContent:String?
) : Parcelable {

  fun getSource() : Int {
    // Any non-null, non-zero fastMatchLogId yields 1 (57 gives 1); null or 0 yields 0.
    return fastMatchLogId?.takeIf { it != 0 }?.let { 1 }  ?: 0
  }

}
