/*
 * A bottom popup lets the user record a voice clip, review it and submit it. Callbacks on the
 * record button drive the screen: recording updates the seconds counter, stopping shows the delete
 * and done icons and the animation, and playback starts or stops that animation. Submitting
 * uploads the local file, wraps the returned path with the length and local path in an
 * EditInfoBean of type 5, posts it on the "EDIT_INFO_KEY" bus, hands it to doAction and dismisses.
 * Cancelling sets a flag so a late upload result is ignored.
 */
package com.garrovia.chat.home.ui.tips

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.config.R
import app.user.CommonConfigManager
import app.user.OssUploader
import app.viewscope.getStringRes
import app.viewscope.singleClick
import audio.AudioPlayer
import com.airbnb.lottie.LottieAnimationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.net.entity.EditInfoBean
import com.garrovia.chat.mine.ui.edit.detail.view.RecordButton
import com.zhy.view.flowlayout.TagFlowLayout
import com.lxj.xpopup.XPopup

/**
 * A positive audioLength together with a non-null audioPath preloads an earlier clip, and
 * isShowTips false hides the tag list and the title.
 */
class ReplySignDialog(
    val activity: FragmentActivity,
    val audioLength: Int = 0,
    val audioPath: String? = null,
    var isTopicEdit: Boolean = false,
    var isShowTips: Boolean = false,
    val doAction: (result: EditInfoBean) -> Unit
) :
    BottomPopupView(activity) {
    lateinit var voiceTimeTv: TextView
    lateinit var voiceTipsTv: TextView
    lateinit var llTopHint: LinearLayout
    lateinit var tvTitle: TextView
    lateinit var cancelTv: TextView
    lateinit var recordButton: RecordButton
    lateinit var deleteIv: ImageView
    lateinit var doneIv: ImageView
    lateinit var voiceLottie: LottieAnimationView
    lateinit var tagTfl: TagFlowLayout
    var isEditing: Boolean = false
    var stsAudioPath: String? = null

    /**
     * Whole seconds from the record button's millisecond progress, and zero makes submit close
     * without uploading.
     */
    var recordingLength: Int = 0
    var localAudioPath: String? = null
    /**
     * Set only by the cancel action and read inside the upload callback.
     */
    private var isCancelled: Boolean = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_reply_sign
    }

    /**
     * bindViews must run first because initTags and bindClicks touch lateinit views it assigns.
     */
    override fun onCreate() {
        super.onCreate()
        bindViews()
        initTags()
        bindClicks()
    }

    fun submit() {
        // nothing recorded, just close
        if (this.recordingLength == 0) {
            dismiss()
            return
        }
        // A null local path is passed as an empty string rather than skipping the upload.
        OssUploader.uploadFileAsync(this.activity, "audio", localAudioPath ?: "") {
            // After cancel the result is dropped, so nothing is posted and doAction is not called
            // for a dismissed popup.
            if (isCancelled) return@uploadFileAsync
            this.stsAudioPath = it
            EditInfoBean(type = 5).apply {
                this.info = stsAudioPath
                this.audioLength = recordingLength
                this.audioLocalPath = localAudioPath
                // The same bean goes to bus observers and to doAction, so both see identical
                // values.
                LiveEventBus.get<EditInfoBean>("EDIT_INFO_KEY").post(this)
                doAction.invoke(this)
                dismiss()
            }
        }
    }

    fun bindClicks() {
        cancelTv.singleClick { onCancelClick() }
        deleteIv.singleClick { onDeleteClick() }
        doneIv.singleClick { onDoneClick() }
    }

    private fun onCancelClick() {
        isCancelled = true
        // Recording or playback is stopped before the popup closes.
        recordButton.stopActive()
        dismiss()
    }

    private fun onDeleteClick() {
        // Returns the screen to its empty state: action icons and animation hidden, counter "0s"
        // and the default hint.
        recordButton.stopActive()
        deleteIv.visibility = View.GONE
        doneIv.visibility = View.GONE
        voiceLottie.visibility = View.GONE
        recordButton.resetState()
        voiceTimeTv.text = "0s"
        voiceTipsTv.text = context.getStringRes(R.string.voice_tips_default)
    }

    private fun onDoneClick() {
        // Recording or playback is stopped before the upload begins.
        recordButton.stopActive()
        submit()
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
        // The callback gets milliseconds and integer division truncates, so 4,500 ms gives 4 and
        // shows "4s".
        recordButton.onRecording = {
            recordingLength = (it / 1000).toInt()
            voiceTimeTv.text = "${recordingLength}s"
            isEditing = true
        }
        recordButton.onRecordStart = {
            voiceTipsTv.text = context.getString(R.string.voice_tips_recording)
        }
        // The path of the finished recording is read from the shared AudioPlayer when recording
        // stops.
        recordButton.onRecordStop = {
            localAudioPath = AudioPlayer.instance.recordedPath
            voiceTipsTv.text = context.getString(R.string.voice_tips_finished)
            deleteIv.visibility = View.VISIBLE
            doneIv.visibility = View.VISIBLE
            voiceLottie.visibility = View.VISIBLE
        }

        recordButton.onPlaying = {
            voiceLottie.playAnimation()
        }

        recordButton.onPlayStop = {
            voiceLottie.cancelAnimation()
        }
        // show an existing recording as already finished
        if (audioLength > 0 && audioPath != null) {
            voiceTipsTv.text = context.getString(R.string.voice_tips_finished)
            deleteIv.visibility = View.VISIBLE
            doneIv.visibility = View.VISIBLE
            voiceLottie.visibility = View.VISIBLE
            voiceTimeTv.text = "${this.audioLength}s"
            // The button gets the preloaded path and the play icon so the existing clip can be
            // played back.
            recordButton.audioPath = audioPath
            recordButton.state = 3
            recordButton.setImageResource(R.mipmap.ic_record_play)
        }

        // Topic editing shows the top hint and swaps the title text.
        if (isTopicEdit) {
            llTopHint.visibility = View.VISIBLE
            tvTitle.text = context.getText(R.string.voice_topic_edit_title)
        }

        // When tips are off the title is hidden as well, even if topic editing just set its text.
        if (!isShowTips) {
            tagTfl.visibility = View.GONE
            tvTitle.visibility = View.GONE
        }
    }

    fun initTags() {
        // The adapter is set only once the user config loads, so the tag list stays empty until
        // then.
        CommonConfigManager.loadUserConfig(this) {
            tagTfl.adapter = AudioTipAdapter(this, it.audioGuideTipOption)
        }
    }

    companion object {
        /**
         * Unlike the constructor, isShowTips defaults to true here, and the builder stops back
         * presses and outside touches from closing the popup.
         */
        fun show(
            activity: FragmentActivity,
            audioLength: Int = 0,
            audioPath: String? = null,
            isTopicEdit: Boolean = false,
            isShowTips: Boolean = true,
            doAction: (result: EditInfoBean) -> Unit = {},
        ) {
            XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .asCustom(
                    ReplySignDialog(
                        activity,
                        audioLength,
                        audioPath,
                        isTopicEdit,
                        isShowTips,
                        doAction
                    )
                )
                .show()
        }
    }
}
