/*
 * Binds a voice message row: places the voice icon and the bubble by sender, sizes the container
 * by duration and plays the audio on a tap with an animated icon. bindViews fetches the views from
 * contentView. bindMessage2 does the per-message work and calls loadSoundFile when the message has
 * no local path. That path is set either at once or later by SoundDownloadListener, and the click
 * handler reads info.dataPath only at tap time. So a download still in progress shows the
 * loading-error toast.
 */
package app.chat.viewholder

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.R
import app.cache.AudioCache
import app.util.ScreenUtil
import app.viewscope.safeClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.extension.setMessageInfo
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.net.entity.SoundElemBean
import com.garrovia.chat.common.util.AppToast
import audio.AudioPlayer
import java.io.File

class SoundMessageHolder(view: View) : MessageViewHolder(view) {

    var durationView: TextView? = null
    private var voiceIcon: ImageView? = null
    var bubbleLayout: LinearLayout? = null
    var playingId = 0;
    // 设置声音已读
    val readMark = 1

    // 语音最小宽度
    val minWidth = ScreenUtil.dpToPx(68f)
    // 语音最大宽度
    val maxWidth = ScreenUtil.dpToPx(180f);
    // 聊天气泡padding
    val bubblePadding = ScreenUtil.dpToPx(10f);

    /**
     * 设置view
     */
    override fun bindViews() {
        durationView = contentView?.findViewById(R.id.tv_duration)
        voiceIcon = contentView?.findViewById(R.id.iv_voice)
        bubbleLayout = contentView?.findViewById(R.id.sound_bubble_layout)
    }

    /**
     * 内容布局id
     */
    override fun getLayoutRes(): Int {
        return R.layout.im_message_item_sound
    }

    @SuppressLint("SetTextI18n")
    override fun bindMessage2(info: ImMessageInfo?, position: Int) {
        if (info == null) {
            return
        }
        durationView?.setMessageInfo(info)
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)

        if (info.isSelf) {
            val voiceResId: Int = if (hasNoRightBubble(info)) R.mipmap.icon_voice_3_l else R.mipmap.icon_voice_3

            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            voiceIcon?.setImageResource(voiceResId)

            // Removing before adding avoids adding a view that already has a parent, and moves the
            // icon to the end of the row; incoming messages put it first instead.
            bubbleLayout?.removeView(voiceIcon)
            bubbleLayout?.addView(voiceIcon)

            bubble?.visibility = View.GONE
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            voiceIcon?.setImageResource(R.mipmap.icon_voice_3_r)

            bubbleLayout?.removeView(voiceIcon)
            bubbleLayout?.addView(voiceIcon, 0)
            // For incoming messages the bubble shows only while customInt equals playingId.
            if (info.customInt == playingId) {
                // The cast requires the bubble's parent to be a LinearLayout.
                val params1 = bubble?.layoutParams as LinearLayout.LayoutParams
                params1.gravity = Gravity.CENTER_VERTICAL
                bubble?.visibility = View.VISIBLE
                bubble?.layoutParams = params1
            } else {
                bubble?.visibility = View.GONE
            }
        }
        bubbleLayout?.layoutParams = params

        // Without a sound element the width, duration text and click listener are not set for this
        // message.
        val bean = SoundElemBean.createSoundElemBean(info) ?: return
        var duration = bean.duration
        // A zero duration is shown and sized as 1.
        if (duration == 0) {
            duration = 1
        }

        // Only a missing local path starts the lookup; a started download finishes later, so the
        // path can still be empty at the first tap.
        if (TextUtils.isEmpty(info.dataPath)) {
            loadSoundFile(info, bean)
        }

        var extraMargin = 0;
        if (info.isSelf) {
            info.cloudCustomBean?.senderDecoration?.rightBubble?.let {
                if (it.isNotEmpty()) {
                    extraMargin = bubblePadding;
                }
            }
        } else {
            info.cloudCustomBean?.senderDecoration?.leftBubble?.let {
                if (it.isNotEmpty()) {
                    extraMargin = bubblePadding;
                }
            }
        }

        val layoutParams = container?.layoutParams
        // Width in pixels grows linearly from minWidth over 60 units of duration: duration 30
        // gives 68 + 112 × 0.5 = 124 dp plus the bubble padding, and durations over 60 pass
        // maxWidth, so 120 gives 292 dp.
        layoutParams?.width = minWidth + ((maxWidth - minWidth) * duration / 60.0).toInt() + extraMargin
        container?.setLayoutParams(layoutParams)
        durationView?.text = "$duration''"

        container?.safeClick() {
            // Taps while the shared player is loading are ignored, and a tap while anything is
            // playing only stops it.
            if (AudioPlayer.instance.isLoading) {
                return@safeClick
            }
            if (AudioPlayer.instance.isPlaying) {
                AudioPlayer.instance.stop()
            } else {
                if (TextUtils.isEmpty(info.dataPath)) {
                    AppToast.show(BaseApplication.instance.getString(R.string.voice_loading_error))
                } else {
                    val iconResId: Int =
                        if (hasNoRightBubble(info)) R.drawable.voice_icon_ani_l else R.drawable.voice_icon_ani
                    voiceIcon?.setImageResource(if (!info.isSelf) R.drawable.voice_icon_ani_r else iconResId)
                    val animationDrawable = voiceIcon?.drawable as AnimationDrawable
                    animationDrawable.start()
                    // Marks the message as played and posts its id so listeners on this event key
                    // can update.
                    info.customInt = readMark
                    LiveEventBus.get<String>("IM_NOTIFY_CONVERSATION_VOICE").post(info.id)
                    bubble?.visibility = View.GONE

                    AudioPlayer.instance.play(info.dataPath, (object : AudioPlayer.PlayCallback {
                        override fun onComplete(success: Boolean?) {
                            // post runs the icon reset on the view's thread, restoring the static
                            // icon that matches the sender and bubble style.
                            voiceIcon?.post(){
                                animationDrawable.stop()
                                if (!info.isSelf) {
                                    voiceIcon?.setImageResource(R.mipmap.icon_voice_3_r)
                                } else {
                                    val iconResId2: Int = if (hasNoRightBubble(info)) R.mipmap.icon_voice_3_l else R.mipmap.icon_voice_3
                                    voiceIcon?.setImageResource(iconResId2)
                                }
                            }
                        }
                    }))
                }
            }
        }
    }

    // 本地没有语音文件时下载，否则直接使用本地路径
    fun loadSoundFile(info: ImMessageInfo, bean: SoundElemBean) {
        // The local file is named by the sound's UUID inside the sound directory; an existing file
        // is used directly without downloading.
        val filePath = AudioCache.getSoundDir() + bean.getUUID()
        val file = File(filePath)
        if (!file.exists()) {
            bean.downloadSound(filePath, SoundDownloadListener(info, filePath))
        } else {
            info.dataPath = filePath
        }
    }

    class SoundDownloadListener(private val info : ImMessageInfo, private val path: String):SoundElemBean.SoundDownloadCallback{
        /**
         * Errors and progress are ignored, so a failed download leaves dataPath empty and a tap
         * then shows the loading-error toast.
         */
        override fun onError(code: Int, desc: String?) {

        }

        override fun onProgress(curSize: Long, totalSize: Long) {

        }

        override fun onSuccess() {
            info.dataPath = path
        }
    }
}
