/*
 * Runs a bottom sheet for recording a voice signature. RecordButton callbacks update the timer,
 * the tip text and the delete, done and Lottie controls, while the dialog keeps the current take's
 * whole-second length and local path. D() binds views, loads the guide tags and wires the clicks,
 * in that order. Done, or confirming the save prompt, uploads the local file through OssUploader.
 * A non-blank result becomes a type 5 EditInfoBean, which is posted on the EDIT_INFO_KEY bus and
 * passed to doAction, while a blank one keeps the dialog open with a toast.
 */
package com.garrovia.chat.common.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import audio.AudioPlayer
import com.airbnb.lottie.LottieAnimationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.EditInfoBean
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.mine.ui.edit.detail.view.RecordButton
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import app.ui.binding2.SingleTextBinding
import app.viewscope.DensityUtils
import app.viewscope.ViewClickUtils
import com.lxj.xpopup.XPopup
import app.user.CommonConfigManager
import app.user.OssUploader
import resource.R

/**
 * audioLength and audioPath describe a previously saved take; the dialog opens with it only when
 * the length is above zero and the path is non-null.
 */
class VoiceSignDialog(activity: FragmentActivity, audioLength: Int = 0, audioPath: String? = null, isTopicEdit: Boolean = false, isShowTips: Boolean = false, doAction: (EditInfoBean) -> Unit) : BottomPopupView(activity) {
    val activity: FragmentActivity
    val audioLength: Int
    val audioPath: String?
    var isTopicEdit: Boolean
    var isShowTips: Boolean
    val doAction: (EditInfoBean) -> Unit

    lateinit var voiceTimeTv: TextView
    lateinit var tvTitle: TextView
    lateinit var llTopHint: LinearLayout
    lateinit var voiceTipsTv: TextView
    lateinit var cancelTv: TextView
    lateinit var recordButton: RecordButton
    lateinit var deleteIv: ImageView
    lateinit var doneIv: ImageView
    lateinit var voiceLottie: LottieAnimationView
    lateinit var tagTfl: TagFlowLayout

    /**
     * Set by the first recording progress callback and never cleared in this class, even by
     * delete, so any later cancel shows the save prompt.
     */
    var isEditing = false

    /**
     * Written only after a successful upload and not read back anywhere in this class.
     */
    var stsAudioPath: String? = null
    /**
     * Whole seconds of the current take: onRecording divides milliseconds by 1000 and truncates,
     * so 2999 ms gives 2. Zero means there is nothing to upload.
     */
    var recordingLength: Int = 0
    var localAudioPath: String? = null

    init {
        this.activity = activity
        this.audioLength = audioLength
        this.audioPath = audioPath
        this.isTopicEdit = isTopicEdit
        this.isShowTips = isShowTips
        this.doAction = doAction
    }

    /**
     * bindViews must run first because the tag callback and the click handlers use the lateinit
     * views it assigns.
     */
    override fun D() {
        super.D()

        bindViews()
        loadTagOptions()
        bindClicks()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_voice_sign
    }

    fun bindViews() {
        voiceTimeTv = findViewById(R.id.voiceTimeTv)
        voiceTipsTv = findViewById(R.id.voiceTipsTv)
        cancelTv = findViewById(R.id.cancelTv)
        recordButton = findViewById(R.id.recordButton)
        deleteIv = findViewById(R.id.deleteIv)
        doneIv = findViewById(R.id.doneIv)
        voiceLottie = findViewById(R.id.voiceLottie)
        tagTfl = findViewById(R.id.tagTfl)
        tvTitle = findViewById(R.id.tvTitle)
        llTopHint = findViewById(R.id.llTopHint)

        // 录制监听
        recordButton.onRecording = { length ->
            recordingLength = (length / 1000).toInt()
            voiceTimeTv.text = "${recordingLength}s"
            isEditing = true
        }
        // 开始录制音频
        recordButton.onRecordStart = {
            voiceTipsTv.text = context.getString(R.string.edit_record_phone_tips)
        }
        // 录制音频结束
        recordButton.onRecordStop = {
            // Read only when recording stops; deleting a take clears this path until the next
            // stop sets it again.
            localAudioPath = AudioPlayer.getInstance().recordedPath
            voiceTipsTv.text = context.getString(R.string.edit_record_again_tips)
            deleteIv.visibility = View.VISIBLE
            doneIv.visibility = View.VISIBLE
            voiceLottie.visibility = View.VISIBLE
        }
        recordButton.onPlaying = { voiceLottie.playAnimation() }
        recordButton.onPlayStop = { voiceLottie.cancelAnimation() }
        // 有缓存时候，需要使用
        if (audioLength > 0 && audioPath != null) {
            voiceTipsTv.text = context.getString(R.string.edit_record_again_tips)
            deleteIv.visibility = View.VISIBLE
            doneIv.visibility = View.VISIBLE
            voiceLottie.visibility = View.VISIBLE
            voiceTimeTv.text = "${audioLength}s"
            recordButton.audioPath = audioPath
            // The cached path goes to the button with state 3 and the play drawable, but
            // recordingLength is not taken from audioLength. Pressing done before a new recording
            // therefore reaches the zero branch of uploadAudio and uploads nothing.
            recordButton.state = 3
            recordButton.setImageResource(R.drawable.bg_voice_play)
        }
        if (isTopicEdit) {
            llTopHint.visibility = View.VISIBLE
            tvTitle.text = context.getText(R.string.user_info_topic_hint_title)
        }
        // isShowTips defaults to false in the constructor but true in show(). When it is off, both
        // the tag list and the title are hidden, which also hides a topic title set just above.
        if (!isShowTips) {
            tagTfl.visibility = View.GONE
            tvTitle.visibility = View.GONE
        }
    }

    fun loadTagOptions() {
        // Once the config arrives, the adapter is replaced with one tag per audioGuideTipOption
        // string.
        CommonConfigManager.loadUserConfig(this) { config ->
            tagTfl.adapter = VoiceTagAdapter(config.audioGuideTipOption)
        }
    }
    private inner class VoiceTagAdapter(list: List<String>): TagAdapter<String>(list) {
        
        override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
            // Each tag inflates a new binding and shows white text on bg_voice_tag1.
            val voiceTagView = SingleTextBinding.inflate(LayoutInflater.from(context))
            voiceTagView.textView.text = t
            voiceTagView.textView.setTextColor(Color.WHITE)
            voiceTagView.textView.setBackgroundResource(R.drawable.bg_voice_tag1)
            return voiceTagView.root
        }
    }

    fun bindClicks() {
        ViewClickUtils.setSingleClick(cancelTv) {
            dealCancel()
        }
        ViewClickUtils.setSingleClick(deleteIv) {
            recordButton.stopActive()
            deleteIv.visibility = View.GONE
            doneIv.visibility = View.GONE
            voiceLottie.visibility = View.GONE
            // Resets the button along with recordingLength and localAudioPath, so a later upload
            // without a new take sends nothing.
            recordButton.resetState()
            // isEditing is left set here, so cancelling after a delete still asks whether to save.
            recordingLength = 0
            localAudioPath = null
            // 文字重制
            voiceTimeTv.text = "0s"
            voiceTipsTv.text = DensityUtils.getResString(context, R.string.edit_voice_length_tips)
        }
        ViewClickUtils.setSingleClick(doneIv) {
            recordButton.stopActive()
            uploadAudio()
        }
    }

    private fun dealCancel() {
        // While the button's state is 2, cancelling is refused with a toast raised 203 dp (55 +
        // 148) from the bottom. The dialog stays open.
        if (recordButton.state == 2) {
            AppToast.show(context.getString(R.string.edit_record_not_end_tips)) {
                it.setGravity(Gravity.BOTTOM, 0, DensityUtils.dp2px(55 + 148))
            }
        } else {
            recordButton.stopActive()
            if (isEditing) {
                val t = context.getString(if (isTopicEdit) R.string.edit_quit_voice_tips else R.string.edit_quit_voice_title)
                val content = context.getString(R.string.voice_sign_save_content)
                val cancel = context.getString(R.string.cancel)
                val confirm = context.getString(R.string.save)
                // In the prompt, cancel only calls o(), and confirm runs the same upload path as
                // the done button.
                BaseDialog.create(context, t, content, cancel, confirm, onCancel = { o() }, onConfirm = { uploadAudio() })
            } else {
                o()
            }
        }
    }

    fun uploadAudio() {
        // With a zero length, the dialog calls o() without uploading, posting an event or calling
        // doAction.
        if (recordingLength == 0) {
            o()
        } else {
            OssUploader.uploadFileAsync(activity, "audio", localAudioPath ?: "") { res ->
                if (res.isNotBlank()) {
                    stsAudioPath = res
                    val info = EditInfoBean(type = 5)
                    info.info = stsAudioPath
                    info.audioLength = recordingLength
                    info.audioLocalPath = localAudioPath
                    // The post comes before doAction, so bus observers and the caller receive the
                    // same bean instance.
                    LiveEventBus.get<EditInfoBean>("EDIT_INFO_KEY").post(info)
                    doAction.invoke(info)
                    o()
                } else {
                    AppToast.show("因网络中断，请重新点击上传")
                }
            }
        }
    }

    /**
     * Default doAction for show(), so callers that only listen on EDIT_INFO_KEY need not pass a
     * callback.
     */
    private object NoopEditInfoAction : (EditInfoBean) -> Unit {
        override fun invoke(it: EditInfoBean) {
            
        }
    }

    companion object {
        /**
         * Each call builds and shows a new dialog instance. Unlike the constructor, the tags and
         * title are shown by default here.
         */
        fun show(activity: FragmentActivity, audioLength: Int = 0, audioPath: String? = null, isTopicEdit: Boolean = false, isShowTips: Boolean = true, doAction: (EditInfoBean) -> Unit = NoopEditInfoAction) {
            XPopup.Builder(activity)
                .L(false)
                .M(false)
                .N(false)
                .r(VoiceSignDialog(activity, audioLength, audioPath, isTopicEdit, isShowTips, doAction))
                .J()
        }
    }
}
