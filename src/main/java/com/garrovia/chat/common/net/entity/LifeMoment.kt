/*
 * Holds one feed moment (author profile fields, text, pictures, counters and flags) and copies it
 * through an Android Parcel by hand. writeToParcel writes the fields in a fixed order, and
 * createFromParcel in the companion CREATOR reads them back in that same order, so the two must
 * always change together. Nullable ints and nested objects are preceded by a presence int: 1 means
 * a value follows, 0 means null. The status property from StatusHolder is never written, so a
 * rebuilt copy starts with status null.
 */
package com.garrovia.chat.common.net.entity

import holder.StatusHolder
import android.os.Parcel
import android.os.Parcelable
import com.ctetin.expandabletextviewlibrary.app.StatusType
import kotlinx.parcelize.parcelableCreator

data class LifeMoment(
    val age: Int,
    val avatar: String,
    val content: String,
    val id: Int,
    val nickname: String,
    val pic: List<Pic>,
    var praiseState: Int,
    val sex: Int,
    val time: String,
    val uid: String,
    var praiseCount: Int,
    var isFollowed: Int?,
    var idCardState: Int,
    var commentNum: Int,
    var type: Int,
    var isShowTips: Int?,
    var isVip: Boolean,
    var isRecommend: Int,
    val recommendTitle: String? = null,
    val recommendIconType:Int? = null,
    var topic: FeedTopic? = null,
    var video: String? = null,
    var videoFirst: String? = null,
    var isAllowOtherSee: Int?,
    val decoration: DecorationBean?,
    var isGreet: Int?,
    val avatarStatus: Int,
    var isOnline: Int,
    var tagList: List<String>? = emptyList()
):StatusHolder,Parcelable{
    override var status: StatusType? = null

    /**
     * Only isGreet == 1 counts as greeted; null or any other value gives false.
     */
    fun isGreeted()= isGreet == 1

    /**
     * Only a sex value of 1 returns true; every other value gives false.
     */
    fun isMale() = sex == 1

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(age)
        parcel.writeString(avatar)
        parcel.writeString(content)
        parcel.writeInt(id)
        parcel.writeString(nickname)
        // The size goes first so the reader knows how many Pic blocks follow, e.g. 2, then the
        // first Pic's fields, then the second's.
        parcel.writeInt(pic.size)
        for (i in pic){
            i.writeToParcel(parcel,flags)
        }
        parcel.writeInt(praiseState)
        parcel.writeInt(sex)
        parcel.writeString(time)
        parcel.writeString(uid)
        parcel.writeInt(praiseCount)
        // Presence flag pattern: null is written as the single int 0, while 5 is written as 1
        // followed by 5; the reader reads a value only when the flag is nonzero.
        if(isFollowed == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(isFollowed!!)
        }

        parcel.writeInt(idCardState)
        parcel.writeInt(commentNum)
        parcel.writeInt(type)
        if(isShowTips == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(isShowTips!!)
        }
        // The Boolean travels as 1 or 0 and is read back as true for any nonzero int.
        parcel.writeInt(if (isVip) 1 else 0)
        parcel.writeInt(isRecommend)
        // writeString stores null itself, so nullable strings need no presence flag.
        parcel.writeString(recommendTitle)
        if(recommendIconType == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(recommendIconType)
        }
        // A present topic writes its own fields inline after the 1 flag, so FeedTopic's CREATOR
        // must consume exactly those fields.
        if(topic == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            topic!!.writeToParcel(parcel,flags)
        }
        parcel.writeString(video)
        parcel.writeString(videoFirst)
        if(isAllowOtherSee == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(isAllowOtherSee!!)
        }
        if(decoration == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            decoration.writeToParcel(parcel,flags)

        }
        if(isGreet == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(isGreet!!)

        }
        parcel.writeInt(avatarStatus)
        parcel.writeInt(isOnline)
        // writeStringList also accepts null, which createStringArrayList returns as null; an empty
        // list comes back as an empty ArrayList.
        parcel.writeStringList(tagList)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<LifeMoment> {
        override fun createFromParcel(parcel: Parcel): LifeMoment {
           // Reads must mirror writeToParcel step for step; one missing or extra read shifts every
           // later field onto the wrong value.
           val age = parcel.readInt()
           val avatar = parcel.readString()
           val content = parcel.readString()
           val id = parcel.readInt()
           val nickname = parcel.readString()
           val picSize = parcel.readInt()
           val pics = ArrayList<Pic>(picSize)
           for (i in 0 until picSize){
               // kotlinx.parcelize looks up Pic's creator, which must read exactly what
               // Pic.writeToParcel wrote.
               pics.add(parcelableCreator<Pic>().createFromParcel(parcel))
           }
            val praiseState = parcel.readInt()
            val sex = parcel.readInt()
            val time = parcel.readString()
            val uid = parcel.readString()
            val praiseCount = parcel.readInt()
            val isFollowedExistInt = parcel.readInt()
            val isFollowed = if(isFollowedExistInt != 0) parcel.readInt() else null
            val idCardState = parcel.readInt()
            val commentNum = parcel.readInt()
            val type = parcel.readInt()
            val isShowTipsExistInt = parcel.readInt()
            val isShowTips = if(isShowTipsExistInt != 0) parcel.readInt() else null
            val isVip = parcel.readInt() != 0
            val isRecommend = parcel.readInt()
            val recommendTitle = parcel.readString()
            val recommendIconTypeExistInt = parcel.readInt()
            val recommendIconType = if(recommendIconTypeExistInt != 0) parcel.readInt() else null
            val topicExist = parcel.readInt()
            val topic = if(topicExist != 0) FeedTopic.CREATOR.createFromParcel(parcel) else null
            val video = parcel.readString()
            val videoFirst = parcel.readString()
            val isAllowOtherSeeExistInt = parcel.readInt()
            val isAllowOtherSee = if(isAllowOtherSeeExistInt != 0) parcel.readInt() else null
            val decorationExistInt = parcel.readInt()
            val decoration = if(decorationExistInt != 0 ) DecorationBean.CREATOR.createFromParcel(parcel) else null
            val isGreetExistInt = parcel.readInt()
            val isGreet = if(isGreetExistInt != 0) parcel.readInt() else null
            val avatarStatus = parcel.readInt()
            val isOnline = parcel.readInt()
            val tagList = parcel.createStringArrayList()
            // readString returns String?, so the !! on avatar, content, nickname, time and uid
            // throws NullPointerException if any of them came back null.
            return LifeMoment(age, avatar!!, content!!, id, nickname!!, pics, praiseState, sex, time!!, uid!!, praiseCount, isFollowed, idCardState, commentNum, type, isShowTips,isVip,isRecommend,recommendTitle,recommendIconType,topic, video,videoFirst,isAllowOtherSee,decoration,isGreet,avatarStatus,isOnline,tagList)
        }

        /**
         * Parcel uses this to build a typed array of the given size, filled with nulls.
         */
        override fun newArray(size: Int): Array<LifeMoment?> {
            return arrayOfNulls(size)
        }
    }
}
