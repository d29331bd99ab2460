/*
 * Edits one common-phrase record taken from the launch intent, letting the user attach a photo, a
 * voice clip and text before saving. The record is the shared state: delete clicks, the text
 * watcher, the event-bus voice result and the photo upload callback each write one of its fields,
 * refresh the matching view, then call updateSubmitState. The title-bar button sends all fields of
 * the record to the view model, and the page closes once that request reports success. A config
 * flag can make the photo required, and that is checked only when submitting.
 */
package com.garrovia.chat.home.ui.home.view

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import app.home.AddTopicViewModel
import app.ui.binding.EditTitleBinding
import app.user.CommonConfigManager
import app.user.OssUploader
import app.user.PickMediaHelper
import app.user.PickPhotoBean
import app.util.KeyboardUtils as KeyboardHelper
import app.viewscope.DensityUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.dialog.VoiceSignDialog
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.EditCommonWordsRequest
import com.garrovia.chat.common.net.entity.EditInfoBean
import com.garrovia.chat.common.net.entity.TopicP2PFemaleBean
import com.garrovia.chat.common.util.AppToast
import resources.AppResources

/**
 * 【编辑页面】常用语：编辑图片、语音和文字
 */
@Route(path = "/redact/topic")
class EditTopicActivity : BaseActivity<EditTitleBinding>(), View.OnClickListener {

    private val viewModel by viewModels<AddTopicViewModel>()
    /**
     * The record being edited. It is null if the intent carries no extra, and every access is
     * null-safe, so nothing is ever set and submit stays disabled.
     */
    private var topic: TopicP2PFemaleBean? = null
    /**
     * Local file of the latest recording, preferred over the remote audio value for playback and
     * cleared together with it on delete.
     */
    private var audioLocalPath: String? = null

    val mediaPicker by lazy {
        PickMediaHelper()
    }

    override fun createBinding() = EditTitleBinding.inflate(layoutInflater)
    fun onReady() {
    }

    override fun initView() {
        topic = intent.getParcelableExtra("INFO_KEY")
        bindData()

        // The required-photo marker's visibility doubles as the flag read by the submit check
        // below.
        CommonConfigManager.loadAppConfig {
            binding.tvMust.visibility = if (it.wordMustNeedPic == 1) View.VISIBLE else View.GONE
        }
    }

    override fun initListeners() {
        LiveEventBus.get<EditInfoBean>("EDIT_INFO_KEY").observe(this) {
            onEditInfo(it)
        }

        binding.titleBar.setRightMoreClick {
            // The photo requirement applies only when the config value is 1. Because the upload
            // result arrives asynchronously, a freshly picked photo still fails this check until
            // its upload callback has stored the value.
            if (binding.tvMust.visibility == View.VISIBLE && topic?.image.isNullOrEmpty()) {
                AppToast.show("照片为必填项哦，请添加照片。")
                return@setRightMoreClick
            }

            // Sends every field as it stands, including empty strings left by the delete buttons
            // and a duration reset to 0.
            viewModel.editCommonWords(
                EditCommonWordsRequest(
                    topic?.text,
                    topic?.image,
                    topic?.audio,
                    topic?.size,
                    topic?.duration,
                    topic?.id,
                )
            )
        }

        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Text is stored trimmed, so input made only of spaces counts as empty in
                // updateSubmitState.
                topic?.text = s.toString().trim()
                updateSubmitState()
            }
        })

        mediaPicker.resultLiveData.observe(this) {
            onPicturesSelected(it)
        }

        viewModel.editResult.observeState(this) {
            onSuccess {
                finish()
            }
        }
    }

    /**
     * The picker only receives the chosen media through this forwarding, which in turn feeds
     * resultLiveData.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mediaPicker.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivDeleteIcon -> {
                // An empty string, not null, marks a removed photo. refreshImage and
                // updateSubmitState treat both the same way.
                topic?.image = ""
                refreshImage()
                updateSubmitState()
            }

            binding.ivDeleteVoice -> {
                topic?.audio = ""
                audioLocalPath = ""
                topic?.duration = 0
                refreshVoice()
                updateSubmitState()
            }

            binding.ivImage -> {
                mediaPicker.startPick(this, false, 1) {}
            }

            binding.footerText -> {
                //播放语音
                val url = if (audioLocalPath.isNullOrEmpty()) topic?.audio ?: "" else audioLocalPath.toString()
                VoiceSignDialog.show(this@EditTopicActivity, topic?.duration ?: 0, url, true)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardHelper.onTouch(this)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Voice recordings come back through the event bus, and each one replaces the audio value, its
     * duration and the local path.
     */
    private fun onEditInfo(bean: EditInfoBean) {
        audioLocalPath = bean.audioLocalPath
        topic?.audio = bean.info
        topic?.duration = bean.audioLength
        refreshVoice()
        updateSubmitState()
    }

    private fun onPicturesSelected(photoBean: PickPhotoBean) {
        if (photoBean.list.isNullOrEmpty()) {
            return
        }

        // Only the first selected item's compressed path is used. Empty results return early
        // without changing the record.
        val imagePath = photoBean.list?.get(0)?.compressPath
        if (imagePath.isNullOrEmpty()) {
            return
        }

        // The preview is shown immediately from the local file, before the upload finishes.
        loadImage(binding.ivImage, imagePath, DensityUtils.dp(this, 12f))
        //图片上传
        OssUploader.uploadFileAsync(this, "commonwords", imagePath) {
            topic?.image = it
            updateSubmitState()
        }

        // Drops the placeholder card background that refreshImage sets for an empty photo.
        binding.ivImage.setBackgroundResource(0)
        binding.ivDeleteIcon.visibility = View.VISIBLE
    }

    /**
     * Enables submit when at least two of photo, voice and text are non-empty. For example, a
     * photo plus text with no voice gives true || true || false, so submit is enabled and the hint
     * is hidden, while text alone leaves it disabled.
     */
    private fun updateSubmitState() {
        val isPiture = !topic?.image.isNullOrEmpty()
        val isAudio = !topic?.audio.isNullOrEmpty()
        val isText = !topic?.text.isNullOrEmpty()
        val isAvailable = (isPiture && isAudio) || (isPiture && isText) || (isAudio && isText)
        if (isAvailable) {
            binding.titleBar.setRightMoreEnable(true)
            binding.tvHint.visibility = View.GONE
        } else {
            binding.titleBar.setRightMoreEnable(false)
            binding.tvHint.visibility = View.VISIBLE
        }
    }

    private fun refreshImage() {
        if (topic?.image.isNullOrEmpty()) {
            binding.ivImage.setImageResource(AppResources.Drawable.addImage)
            binding.ivImage.setBackgroundResource(AppResources.Background.cardBackground)
            binding.ivDeleteIcon.visibility = View.GONE
        } else {
            loadImage(binding.ivImage, topic?.image, DensityUtils.dp(this, 12f))
            binding.ivImage.setBackgroundResource(0)
            binding.ivDeleteIcon.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindData() {
        binding.titleBar.setTitle("常用语${topic?.position}")
        refreshImage()
        refreshVoice()

        if (!topic?.text.isNullOrEmpty()) {
            binding.etText.setText(topic?.text)
            // Moves the cursor to the end of the prefilled text.
            topic?.text?.let {
                binding.etText.setSelection(it.length)
            }
        }

        updateSubmitState()

        binding.ivDeleteIcon.setOnClickListener(this)
        binding.ivDeleteVoice.setOnClickListener(this)
        binding.ivImage.setOnClickListener(this)
        binding.footerText.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshVoice() {
        // Empty audio shows the record prompt with no icon. Otherwise the label shows the duration
        // followed by two quote marks (a 5 becomes 5'') and the voice icon.
        if (topic?.audio.isNullOrEmpty()) {
            binding.footerText.text = "点击录制语音"
            binding.footerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.ivDeleteVoice.visibility = View.GONE
            binding.footerText.textSize = 12f
        } else {
            binding.footerText.text = "${topic?.duration}''"
            binding.footerText.setCompoundDrawablesWithIntrinsicBounds(AppResources.Drawable.voiceIcon, 0, 0, 0)
            binding.ivDeleteVoice.visibility = View.VISIBLE
            binding.footerText.textSize = 14f
        }
    }
}
