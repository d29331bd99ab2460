package com.garrovia.chat.im.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.extension.loadRoundImage
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.CreateRoomResponse
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.im.service.FloatingAudioWindowService
import app.topup.VideoChatRepository
import app.util.PermissionChecker
import app.util.ClickThrottle
import app.util.SettingsOpener
import app.user.UserManager
import app.vga.AudioCallState
import app.viewscope.DensityUtils
import app.viewscope.launchApi
import glide.GlideUtils
import glide.ReportConfigProvider
import app.chat.ui2.ReportRequest
import androidx.core.content.ContextCompat
import app.media.AudioPlayer
import com.lxj.xpopup.XPopup
import res.R
import ui.binding.ChatItemBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/audio/chat")
class AudioChatActivity : BaseActivity<ChatItemBinding>(), View.OnClickListener {
    private var hungUp = false

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Without the required permission the activity shows a toast and closes after one second
        // instead of at once, so the toast can still be read.
        if (!PermissionChecker.check(packageName)) {
            AppToast.show("权限不足")
            MainScope().launch {
                delay(1000L)
                finish()
            }
            return
        }
        stopFloatingService()

        val state = AudioCallState.manager
        state.callBean = intent.getParcelableExtra<AudioVideoCallBean>("INFO_KEY")
        // A call bean with no user id cannot be shown, so the activity closes without further setup.
        if (state.callBean?.userId.isNullOrEmpty()) {
            finish()
            return
        }

        UserManager.instance.setChatEnabled(true)
        UserManager.instance.setPayingKeyB(state.callBean?.userId)
        // Type 2 shows the header layout with the bean's call text; every other type shows the
        // body layout with the waiting text until the call connects.
        val direct = state.callBean?.type == 2
        if (!direct) {
            binding.bodyLayout.visibility = View.VISIBLE
            binding.headerLayout.visibility = View.GONE
            binding.timer.text = getString(R.string.call_waiting)
        } else {
            binding.bodyLayout.visibility = View.GONE
            binding.headerLayout.visibility = View.VISIBLE
            binding.timer.text = state.callBean?.callContent
        }

        binding.labelFour.text = state.callBean?.nickname

        with(GlideUtils) {
            loadBitmapWithOptions(
                    binding.avatarImage,
                    state.callBean?.faceUrl,
                    ReportConfigProvider.create().setTransformation(ReportRequest())
            )
            loadDrawable(binding.coverImage, state.callBean?.faceUrl)
            binding.coverImage.loadRoundImage(
                    state.callBean?.faceUrl,
                    DensityUtils.dp2px(this@AudioChatActivity, 20.0f)
            )
        }

        // When the shared call state is already calling, the activity is coming back to a live
        // call, for example from the floating window. In that case the timer, toggles and charge
        // notice are restored, and no ringtone is played.
        if (state.isCalling()) {
            updateCallContent()
            refreshCallingState()
            updateSpeakerToggle(!state.isRemoteAudioEnabled())
            updateCameraToggle(!state.isCameraEnabled())
            if (state.needsChargeNotice()) {
                showChargeNotice(state.getChargeNotice())
            }
        } else {
            // The ringtone plays only for type 1, the same type that onCallStart treats as the
            // calling side.
            if (state.callBean?.type == 1) {
                AudioPlayer.getInstance().play(R.raw.ringtone)
            }
        }

        binding.iconImage.setOnClickListener(this)
        binding.checkOne.setOnClickListener(this)
        binding.checkTwo.setOnClickListener(this)
        binding.checkThree.setOnClickListener(this)
        binding.checkFive.setOnClickListener(this)
        binding.checkFour.setOnClickListener(this)
        binding.includedItem.itemCurLevelTV.setOnClickListener(this)
        binding.labelThree.setOnClickListener(this)
    }

    private fun stopFloatingService() {
        stopService(Intent(this, FloatingAudioWindowService::class.java))
    }

    private fun refreshCallingState() {
        val state = AudioCallState.manager
        if (state.streamPublished) {
            binding.bodyLayout.visibility = View.VISIBLE
            binding.headerLayout.visibility = View.GONE
            binding.timer.base = state.streamStartTime
            binding.timer.start()
        }
    }

    private fun launchFloatingWindow() {
        try {
            UserManager.instance.setChatEnabled(true)
            // On P and later, the floating window is not started if the window is set to never use
            // the cutout area, and the activity stays open.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Stay in the activity when the window may never use the cutout area
                if (window.attributes.layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER) {
                    return
                }
            }
            // The activity finishes only after the floating service start call returns; if it
            // throws, the activity stays open.
            ContextCompat.startForegroundService(this, Intent(this, FloatingAudioWindowService::class.java))
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun loadData() {
        val state = AudioCallState.manager
        // If a call is already running, no second room is created.
        if (isFinishing || state.isCalling()) {
            return
        }
        if (state.callBean?.type == 1) {
            state.createCallingRoom("1")
        } else {
            state.createCalledRoom("1")
        }
    }

    override fun initEvents() {
        // Media state is reset before the observers are attached, so sticky events are delivered
        // against a clean state.
        AudioCallState.manager.resetMediaState()
        LiveEventBus.get<Boolean>("DIALOG_PAY_RESULT").observeSticky(this) { result ->
            binding.includedItem.contentLayout.visibility = if (result) View.GONE else View.VISIBLE
        }
        LiveEventBus.get<String>("IM_AUDIO_VIDEO_CALL_FEW_MINUTE").observe(this) { text ->
            showChargeNotice(text)
        }
        LiveEventBus.get<Boolean>("APP_BACKGROUND").observe(this) {
            if (it && Settings.canDrawOverlays(this)) {
                launchFloatingWindow()
            }
        }
        LiveEventBus.get<Boolean>("VGA_TO_OTHER_PAGE_EVENT").observe(this) {
            if (Settings.canDrawOverlays(this)) {
                launchFloatingWindow()
            }
        }
        LiveEventBus.get<String>("IM_CALL_CANCEL_OR_TIMEOUT").observe(this) { id ->
            val state = AudioCallState.manager
            // Only the first cancel or timeout for this room is acted on, and only while the user
            // has not hung up. The id is matched against both the created room and the room in the
            // incoming call bean, because either side may have created it.
            if (!hungUp && (id == state.roomResponse?.roomId || id == state.callBean?.roomId)) {
                val isCalling = state.callBean?.type == 1
                // An outgoing call (type 1) that never got a published stream is reported as a
                // timeout; every other case is reported as ended.
                if (isCalling && !state.streamPublished) {
                    binding.labelTwo.text = getString(R.string.call_timeout)
                } else {
                    binding.labelTwo.text = getString(R.string.call_ended)
                }
                endCall()
            }
        }
        LiveEventBus.get<Map<String?, Boolean>>("USER_IS_PAY").observeSticky(this) { map ->
            if (map[AudioCallState.manager.callBean?.userId] == true) {
                binding.labelFour.text = "对方正在充值中..."
            } else {
                binding.labelFour.text = AudioCallState.manager.roomResponse?.targetNickname
                        ?: AudioCallState.manager.callBean?.nickname
            }
        }
        LiveEventBus.get<ApiResponse<CreateRoomResponse>>("CREATE_ROOM_DATA").observe(this) { apiResponse ->
            if (apiResponse.isSuccess) {
                updateCallContent()
                binding.labelFour.text = AudioCallState.manager.roomResponse?.targetNickname
            } else {
                // Code 1995 is the insufficient-balance result. It shows the charge notice and
                // keeps the screen open, while any other failure closes it. checkCanAnswer handles
                // the same code.
                if (apiResponse.code == 1995) {
                    showChargeNotice(apiResponse.msg)
                } else {
                    finish()
                }
            }
        }
        LiveEventBus.get<String>("ADD_STREAM_DATA").observe(this) {
            refreshCallingState()
        }
        LiveEventBus.get<Boolean>("EXIT_ROOM_DATA").observe(this) {
            // The "ended" text appears only when the exit is true and the user did not hang up, so
            // a cancel message set by the user stays visible.
            if (it && !hungUp) {
                binding.labelTwo.text = getString(R.string.call_ended)
            }
            endCall()
        }
        LiveEventBus.get<Any>("CALL_TIMEOUT_DATA").observe(this) {
            endCall()
        }
        LiveEventBus.get<ApiResponse<Any>>("REFUSE_ANSWER_DATA").observe(this) {
            if (it.isSuccess) {
                // A successful refusal waits two seconds before closing, so the final state stays
                // on screen. A failed refusal closes at once.
                binding.root.postDelayed({ finish() }, 2000L)
            } else {
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
        // Fast repeated taps are dropped, so one tap cannot answer, hang up or toggle twice.
        if (ClickThrottle.isRapidClick()) {
            return
        }
        if (v == binding.iconImage) {
            requestOverlayPermission(true)
        } else if (v == binding.checkTwo) {
            val roomId = AudioCallState.manager.roomResponse?.roomId ?: ""
            checkCanAnswer(roomId)
        } else if (v == binding.checkThree) {
            // hungUp is set before the refuse request, so a cancel or exit event that arrives
            // while the request runs does not overwrite the label.
            hungUp = true
            binding.iconImage.isEnabled = false
            AudioCallState.manager.answerOrHangup(2)
            AudioCallState.manager.refuseAnswer()
        } else if (v == binding.checkFive) {
            // The call state gets the inverted checked flag, and the view is then redrawn from the
            // checked flag.
            AudioCallState.manager.toggleRemoteAudio(!binding.checkFive.isChecked)
            updateSpeakerToggle(binding.checkFive.isChecked)
        } else if (v == binding.checkFour) {
            AudioCallState.manager.toggleCamera(!binding.checkFour.isChecked)
            updateCameraToggle(binding.checkFour.isChecked)
        } else if (v == binding.checkOne) {
            // Once the stream is published, hanging up asks for confirmation first; before that,
            // one tap ends the call at once.
            if (AudioCallState.manager.streamPublished) {
                BaseDialog.create(
                        this,
                        "",
                        getString(R.string.hang_up_confirm_hint, AudioCallState.manager.callBean?.nickname),
                        getString(R.string.hand_up),
                        getString(R.string.continue_audio_call),
                        true,
                        onCancel = { endCallByUser() }
                )
            } else {
                endCallByUser()
            }
        } else if (v == binding.labelThree || v == binding.includedItem.itemCurLevelTV) {
            AudioCallState.manager.showRechargeDialog()
        }
    }

    override fun onDestroy() {
        // Pending delayed finish() calls posted by endCall and the refuse handler are removed, so
        // they cannot run after the activity is destroyed.
        binding.root.handler?.removeCallbacksAndMessages(null)
        AudioCallState.manager.releaseRoom()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        AudioCallState.manager.pauseMedia()
    }

    override fun onResume() {
        super.onResume()
        val state = AudioCallState.manager
        state.inBackground = false
        state.refreshMedia()
    }

    override fun createBinding(): ChatItemBinding {
        return ChatItemBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    /**
     * Back is ignored, so a call can only be left through the hang-up, refuse or floating-window
     * paths.
     */
    override fun onBackPressed() {}

    @SuppressLint("ObsoleteSdkInt")
    private fun requestOverlayPermission(initialize: Boolean) {
        if (Settings.canDrawOverlays(this)) {
            launchFloatingWindow()
            return
        }
        // When initialize is false, a missing overlay permission is ignored silently instead of
        // showing the explanation dialog.
        if (!initialize) {
            return
        }
        XPopup.Builder(this).r(
                BasePermissionRefusedDialog(
                        this,
                        getString(R.string.open_overlay_window_hint),
                        R.mipmap.ic_overlay_permission,
                        getString(R.string.open),
                        onSetting = { SettingsOpener.openOverlaySettings(this@AudioChatActivity) }
                )
        ).J()
    }

    private fun endCallByUser() {
        AudioCallState.manager.answerOrHangup(2)
        hungUp = true
        binding.checkOne.isEnabled = false
        binding.labelTwo.text = getString(R.string.call_cancelled)
        endCall()
    }

    /**
     * All call controls are disabled before the room is stopped, so nothing can act on a room that
     * is being torn down. By default the activity closes two seconds later.
     */
    private fun endCall(exit: Boolean = true) {
        binding.iconImage.isEnabled = false
        binding.checkOne.isEnabled = false
        binding.checkFive.isEnabled = false
        binding.checkFour.isEnabled = false
        binding.checkFive.isEnabled = false
        binding.checkThree.isEnabled = false
        binding.checkTwo.isEnabled = false
        binding.timer.stop()
        AudioCallState.manager.stopZegoRoom()
        if (exit) {
            binding.root.postDelayed({ finish() }, 2000L)
        }
    }

    private fun updateCallContent() {
        AudioCallState.manager.roomResponse?.let {
            binding.labelOne.text = it.callContent
        }
    }

    private fun checkCanAnswer(roomId: String) {
        lifecycleScope.launchApi(
                { repository().checkCall(roomId) },
                { result ->
                    if (result.isSuccess) {
                        // On a successful check the bean type is set to 3. This keeps the timeout
                        // handler from reporting this answered call as an outgoing timeout.
                        AudioCallState.manager.callBean?.type = 3
                        binding.bodyLayout.visibility = View.VISIBLE
                        binding.headerLayout.visibility = View.GONE
                        AudioCallState.manager.answerOrHangup(1)
                        AudioCallState.manager.loginZegoRoom()
                    } else {
                        if (result.code == 1995) {
                            showChargeNotice("余额不足，充值后可以与TA通话哦～")
                        }
                    }
                }
        )
    }

    private val repositoryLazy = lazy { VideoChatRepository() }

    private fun updateSpeakerToggle(mute: Boolean) {
        if (mute) {
            binding.checkFive.text = getString(R.string.speaker_off)
            AudioCallState.manager.remoteMuted = true
            binding.checkFive.isChecked = false
        } else {
            AudioCallState.manager.remoteMuted = false
            binding.checkFive.text = getString(R.string.speaker_on)
            binding.checkFive.isChecked = true
        }
    }

    private fun repository(): VideoChatRepository = repositoryLazy.value

    private fun updateCameraToggle(cameraOff: Boolean) {
        if (cameraOff) {
            AudioCallState.manager.cameraEnabled = false
            binding.checkFour.text = getString(R.string.camera_off)
            binding.checkFour.isChecked = false
        } else {
            AudioCallState.manager.cameraEnabled = true
            binding.checkFour.text = getString(R.string.camera_on)
            binding.checkFour.isChecked = true
        }
    }

    /**
     * An empty or null message keeps the notice text already shown. The stored notice is cleared
     * so it is not shown again when the screen is restored, and chatReady is turned off.
     */
    private fun showChargeNotice(message: String?) {
        if (!message.isNullOrEmpty()) {
            binding.includedItem.itemValueTV.text = message
        }
        binding.includedItem.contentLayout.visibility = View.VISIBLE
        AudioCallState.manager.showRechargeDialog()
        val state = AudioCallState.manager
        state.setChargeNotice("")
        state.chatReady = false
    }
}
