/*
 * Shows a voice message as a duration label and a speaker icon, in a bubble whose width grows with
 * the clip length. bindContent orients the icon and its container by sender, makes sure the audio
 * has a local path through loadSound, then sizes the bubble. loadSound either reuses a cached file
 * in the sound directory or starts a download and records the path on success.
 */
package chat.message.holder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.cache.AudioCache
import app.res.AppResources
import app.util.ScreenUtil
import com.garrovia.chat.common.extension.applyMessageStyle
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.net.entity.SoundElemBean
import java.io.File

class SoundMessageHolder(view: View) : MessageBaseHolder(view) {

    var durationText: TextView? = null
    var soundIcon: ImageView? = null
    var container2: LinearLayout? = null

    /**
     * Pixel bounds for the bubble width, plus padding that is added when a decoration bubble is
     * drawn. They are read only in bindContent, after construction.
     */
    private val minWidth = ScreenUtil.dpToPx(68f)
    private val maxWidth = ScreenUtil.dpToPx(180f)
    private val padding = ScreenUtil.dpToPx(10f)

    @SuppressLint("SetTextI18n")
    override fun bindContent(info: ImMessageInfo?, i: Int) {
        if (info == null) return
        durationText?.applyMessageStyle(info)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        // The icon is moved to the end of container2 for own messages and to the front for others,
        // and the container is pinned to the matching parent edge.
        if (info.isSelf) {
            val empty = isRightBubbleEmpty(info)
            val iconRes = if (empty) AppResources.DrawableIconRes.icSoundSelfDefault else AppResources.DrawableIconRes.icSoundSelf
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            soundIcon?.setImageResource(iconRes)
            container2?.removeView(soundIcon)
            container2?.addView(soundIcon)
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            soundIcon?.setImageResource(AppResources.DrawableIconRes.icSoundOther)
            container2?.removeView(soundIcon)
            container2?.addView(soundIcon, 0)
        }
        container2?.layoutParams = params
        val soundElemBean = SoundElemBean.createSoundElemBean(info)
        soundElemBean?:return
        var duration = soundElemBean.duration
        // A zero duration is shown and sized as 1, so the label never reads 0.
        if (duration == 0) duration = 1
        // A download is attempted only while dataPath is empty; the rest of binding does not wait
        // for it.
        if(TextUtils.isEmpty(info.dataPath)){
            loadSound(info,soundElemBean)
        }
        val p = if (info.isSelf) {
            val bean = info.cloudCustomBean
            if (!bean?.senderDecoration?.rightBubble.isNullOrEmpty()) padding else 0
        } else {
            val bean = info.cloudCustomBean
            if (!bean?.senderDecoration?.leftBubble.isNullOrEmpty()) padding else 0
        }
        val layoutParams = bubble?.layoutParams
        // Example with one pixel per dp: minWidth is 68 and maxWidth is 180. A duration of 30 with
        // a decorated bubble gives 68 + 112 * 30 / 60 + 10 = 134.
        layoutParams?.width = minWidth + ((maxWidth - minWidth) * duration / 60.0).toInt() + p
        bubble?.layoutParams = layoutParams
        durationText?.text = "$duration''"
    }

    /**
     * The file name is the bean's UUID under AudioCache's sound directory. Progress and errors are
     * ignored, and dataPath is set only when the file already exists or the download reports
     * success.
     */
    fun loadSound(info : ImMessageInfo, soundElemBean: SoundElemBean){
        val outputPath: String = AudioCache.getSoundDir() + soundElemBean.UUID
        if (!File(outputPath).exists()) {
            soundElemBean.downloadSound(outputPath, object : SoundElemBean.SoundDownloadCallback{
                override fun onSuccess() {
                    info.dataPath = outputPath
                }

                override fun onProgress(
                    currentSize: Long,
                    totalSize: Long
                ) {

                }

                override fun onError(code: Int, desc: String?) {

                }
            })
        }else{
            info.dataPath = outputPath
        }
    }

    override fun findViews() {
        durationText = contentView?.findViewById(AppResources.IdRes.soundDuration)
        soundIcon = contentView?.findViewById(AppResources.IdRes.soundIcon)
        container2 = contentView?.findViewById(AppResources.IdRes.soundContainer)
    }

    override fun getLayoutId(): Int {
       return AppResources.LayoutIds.soundMessageContent
    }
}
