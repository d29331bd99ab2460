/*
 * Shows and edits the current user's profile. Every resume fetches the detail through
 * EditorViewModel, and the success callback on myDetailLiveData reveals the scroll view and lets
 * the view model fill the binding. All editable rows share one debounced click listener whose
 * when-branch reads the latest detail to choose between a toast, a dialog, a media picker or
 * navigation to another route. Two PickMediaHelper instances keep avatar and video-cover picks
 * apart: onActivityResult forwards results to both, and their result streams upload the first
 * picked file through OssUploader before handing the callback value to the view model.
 */
package com.garrovia.chat.mine.ui.edit.detail.view

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.BirthdayDialog
import com.garrovia.chat.common.dialog.VideoPopup
import com.garrovia.chat.common.dialog.VoiceSignDialog
import app.viewscope.bindClick
import com.garrovia.chat.common.extension.setTextValue
import com.garrovia.chat.common.util.AppToast
import audio.AudioPlayer
import app.media.AudioPlayer as MediaAudioPlayer
import app.binding3.ProfileViewBinding
import app.util.DebouncedClickListener
import res.R
import app.route.Navigator
import app.viewscope.dp
import app.viewscope.screenWidth
import app.viewscope.setOnDebouncedClick
import app.user.CommonConfigManager
import app.user.OssUploader
import app.user.PickMediaHelper
import app.user.PickPhotoBean
import app.user.UserManager
import app.ui.editor.EditorViewModel

@Route(path = "/user/edit")
class EditorActivity : BaseActivity<ProfileViewBinding>() {
    val viewModel by viewModels<EditorViewModel>()
    /**
     * Avatar and cover each get their own helper, so each has its own resultLiveData and the
     * observers in initEvents only receive their own picks.
     */
    val imagePicker by lazy { PickMediaHelper() }
    val videoPicker by lazy { PickMediaHelper() }

    override fun initEvents() {
        // Refetches the detail on demand; this is the only shown way to retry once an error has
        // left listLayout visible.
        binding.textView5.setOnDebouncedClick { onRefreshClick() }

        // Every listed view shares this one listener instance, and onViewClicked picks the action
        // by comparing the clicked view with each binding field.
        clickListener.bindClick(
            binding.imageView2, binding.portraitView, binding.constraintLayout1, binding.checkBox, binding.headerLayout, binding.footerLayout, binding.icon, // 返回、头像、真人认证、语音签名、视频封面
            binding.itemView8, binding.itemView2, binding.itemView5, binding.itemView13, binding.itemView9, binding.itemView7, binding.itemView6, binding.itemView12, binding.itemView1, // 个人信息
            binding.itemView10, binding.itemView4, binding.relativeLayout1 // 标签、心愿
        )

        viewModel.myDetailLiveData.observeWithListeners(this) {
            // Hides listLayout and the loading animation, shows the scroll view, then lets the
            // view model bind the loaded detail into the layout.
            setOnSuccess {
                binding.listLayout.isVisible = false
                binding.lottieView.isVisible = false
                binding.rootScrollView.isVisible = true
                viewModel.bindDetail(this@EditorActivity, binding, this)
            }
            // On failure only the loading animation is hidden and listLayout is shown; the scroll
            // view keeps whatever visibility it already had.
            setOnError {
                binding.lottieView.isVisible = false
                binding.listLayout.isVisible = true
            }
        }

        // Results arrive after onActivityResult has fed the helpers, so these observers depend on
        // the forwarding below.
        imagePicker.resultLiveData.observe(this) { onAvatarSelected(it) }
        videoPicker.resultLiveData.observe(this) { onVideoCoverSelected(it) }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to all three receivers with no filtering here; the ?. chain skips the
        // photo dialog while no adapter or dialog exists.
        viewModel.photoAdapter?.dialog?.onActivityResult(requestCode, resultCode, data)
        videoPicker.onActivityResult(requestCode, resultCode, data)
        imagePicker.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including coming back from the edit routes
        // opened below, so the detail is fetched again each time.
        viewModel.getMyDetail(binding)
    }

    override fun onStop() {
        super.onStop()
        // Stops checkbox-started voice playback when the screen is no longer visible; the
        // countdown and checkbox are reset only by the play callback.
        AudioPlayer.getInstance().stop()
    }

    override fun initData() {
        // Requests the user config early; the height, weight, income and purpose dialogs below are
        // opened through CommonConfigManager.loadUserConfig.
        CommonConfigManager.requestUserConfig()
    }

    override fun createBinding() = ProfileViewBinding.inflate(layoutInflater)

    override fun initView() {
        binding.textView6.setTextValue("编辑资料")
        binding.list.run {
            setHasFixedSize(true)
            // Four columns with 8dp spacing and no outer edge spacing.
            layoutManager = GridLayoutManager(this@EditorActivity, 4)
            addItemDecoration(GridSpacingItemDecoration(4, dp(8), false))
            // A change duration of zero removes the cross-fade when an item is rebound in place.
            itemAnimator?.changeDuration = 0L
        }
        // 视频封面宽高相同，按屏幕宽度比例计算
        binding.icon.layoutParams = (binding.icon.layoutParams as RelativeLayout.LayoutParams).apply {
            // The size follows screen width, so a 1080 px wide screen gives (1080 ×
            // 0.2133).toInt() = 230 px, and width is then set to that same height.
            height = (screenWidth(this@EditorActivity) * 0.2133f).toInt()
            width = height
        }
    }

    /******************************* 刷新 ****************************************************/
    private fun onRefreshClick() = viewModel.getMyDetail(binding)

    /******************************* 头像、视频 ****************************************************/
    private fun onAvatarSelected(result: PickPhotoBean) {
        // An empty or null pick list and a blank compressed path both end silently without any
        // upload.
        if (result.list.isNullOrEmpty()) {
            return
        }
        if (result.list[0].compressPath.isNullOrBlank()) {
            return
        }
        // Only the first item's compressed path is uploaded, while the cover handler uses
        // realPath.
        val localMedia = result.list[0].compressPath
        // Uploads under the "avatar" key; the callback value goes to viewModel.saveAudioSign.
        OssUploader.uploadFileAsync(this, "avatar", localMedia) {
            viewModel.saveAudioSign(it)
        }
    }

    private fun onVideoCoverSelected(result: PickPhotoBean) {
        if (result.list.isNullOrEmpty()) {
            return
        }
        if (result.list[0].realPath.isNullOrBlank()) {
            return
        }
        val localMedia = result.list[0].realPath
        // Uploads under the "user_video_cover" key with the extra true flag; the callback value
        // goes to viewModel.saveSign.
        OssUploader.uploadFileAsync(this, "user_video_cover", localMedia, true) {
            viewModel.saveSign(it)
        }
    }

    /******************************* 资料 ****************************************************/
    private val clickListener = object : DebouncedClickListener() {
        override fun onViewClicked(view: View?) {
            when (view) {
                binding.imageView2 -> finish()

                binding.portraitView -> imagePicker.startFromActivity(this@EditorActivity, needCrop = true)

                binding.constraintLayout1 -> {
                    // A null detail also fails the != true check, so the verification route opens
                    // even before any detail has loaded.
                    if (viewModel.myDetailLiveData.value?.data?.isRealPortrait() != true) {
                        Navigator.navigateWithOptionalBuilder("/user/realHeader")
                    }
                }

                binding.icon -> {
                    // Does nothing until a detail exists; playback is stopped before either branch
                    // runs.
                    val detailData = viewModel.myDetailLiveData.value?.data ?: return
                    AudioPlayer.getInstance().stop()
                    // A missing or flagged video falls through to the footerLayout branch, so it
                    // follows the same upload rules instead of playing.
                    if (detailData.bgVideo.isNullOrBlank()) {
                        binding.footerLayout.performClick()
                    } else if (detailData.isWarningVideoCover()) {
                        binding.footerLayout.performClick()
                    } else {
                        VideoPopup.show(
                            this@EditorActivity,
                            detailData.bgVideo,
                            detailData.bgVideoImage,
                            binding.icon
                        )
                    }
                }


                // 语音
                binding.headerLayout -> {
                    // Checks the other AudioPlayer import, MediaAudioPlayer, and refuses to open
                    // the recorder while that player is busy.
                    if (MediaAudioPlayer.getInstance().isBusy()) {
                        AppToast.show(BaseApplication.instance.getString(R.string.audio_busy_tip))
                        return
                    }
                    val detailData = viewModel.myDetailLiveData.value?.data ?: return
                    if (detailData.isAudioChecking()) {
                        AppToast.show(getString(R.string.user_approving))
                    } else {
                        // A null audio is passed as "", and IntroUpdater receives the dialog's
                        // action.
                        VoiceSignDialog.show(this@EditorActivity, detailData.audioLength, detailData.audio ?: "", true, doAction = IntroUpdater(this@EditorActivity))
                    }
                }

                binding.checkBox -> {
                    val detailBean = viewModel.myDetailLiveData.value?.data ?: return
                    // The click has already toggled the checkbox; with no recorded audio the
                    // toggle is undone and the voice-sign branch is triggered instead.
                    if (detailBean.audio.isNullOrBlank()
                    ) {
                        binding.checkBox.isChecked = !binding.checkBox.isChecked
                        binding.headerLayout.performClick()
                        return
                    }
                    // After the toggle an unchecked box means the user asked to stop, so playback
                    // stops and nothing else changes.
                    if (!binding.checkBox.isChecked) {
                        AudioPlayer.getInstance().stop()
                        return
                    }
                    // Flagged audio is not played; the voice-sign branch opens instead.
                    if (detailBean.isWarningAudioSign()) {
                        binding.headerLayout.performClick()
                        return
                    }
                    // The countdown starts before playback, and the completion callback below is
                    // what cancels it.
                    viewModel.startCountDown(binding, detailBean.audioLength)
                    AudioPlayer.getInstance().play(detailBean.audio, object : AudioPlayer.PlayCallback {
                        override fun onComplete(success: Boolean?) {
                            // Resets the checkbox, progress and label back to the full length, so
                            // a 15-second clip shows "15s" again.
                            viewModel.countDownTimer?.cancel()
                            binding.checkBox.isChecked = false
                            binding.progressBar.setProgress(0)
                            binding.messageBtn.setText(detailBean.audioLength.toString() + "s")
                        }
                    })

                }

                // 个人信息
                binding.itemView8 -> Navigator.navigateWithText("/edit/nickname", viewModel.myDetailLiveData.value?.data?.nickname.orEmpty())

                binding.itemView2 -> BirthdayDialog.show(this@EditorActivity, binding.itemView2.content,
                    BirthdayPickerCallback(this@EditorActivity))

                // Height, weight, income and purpose dialogs are opened through loadUserConfig;
                // all except height receive the row's current text.
                binding.itemView5 -> CommonConfigManager.loadUserConfig(this@EditorActivity, HeightPickerDialog(this@EditorActivity))
                binding.itemView13 -> CommonConfigManager.loadUserConfig(this@EditorActivity, WeightPickerDialog(this@EditorActivity, binding.itemView13.content))

                binding.itemView9 -> Navigator.navigateWithOptionalBuilder("/edit/profession")
                binding.itemView7 -> CommonConfigManager.loadUserConfig(this@EditorActivity, IncomePickerDialog(this@EditorActivity, binding.itemView7.content))

                // City picking is delegated with the binding so the view model can write the
                // chosen value into the row.
                binding.itemView6 -> viewModel.pickHomeCity(this@EditorActivity, binding)

                binding.itemView1 -> viewModel.pickNowCity(this@EditorActivity, binding)
                binding.itemView12 -> CommonConfigManager.loadUserConfig(this@EditorActivity, DatingPurposePickerDialog(this@EditorActivity, binding.itemView12.content))

                // 标签
                binding.itemView10 -> Navigator.navigateWithBuilder("/edit/tag", SatisfiedBodyPartsPostcard(this@EditorActivity))
                binding.itemView4 -> Navigator.navigateWithBuilder("/edit/tag", ExpectedBodyPartsPostcard(this@EditorActivity))

                // 心愿
                binding.relativeLayout1 -> {
                    val detailData = viewModel.myDetailLiveData.value?.data ?: return
                    // While the wish is under review only a toast is shown; otherwise the edit
                    // route receives the current sign, or "" if none.
                    if (detailData.isWishChecking()) {
                        AppToast.show(getString(R.string.user_approving))
                    } else {
                        Navigator.navigateWithText("/edit/introduce", viewModel.myDetailLiveData.value?.data?.sign.orEmpty())
                    }
                }

                // 封面视频
                binding.footerLayout -> {
                    // With edit permission, a cover still under review only shows a toast; without
                    // it, and once a detail has loaded, a dialog offers the real-person
                    // verification route instead.
                    if (viewModel.myDetailLiveData.value?.data?.canEditBgVideo == true) {
                        val detailData = viewModel.myDetailLiveData.value?.data ?: return
                        if (detailData.isVedioCoverChecking()) {
                            AppToast.show(getString(R.string.user_approving))
                        } else {
                            videoPicker.showVideoUploadDialog(this@EditorActivity)
                        }
                    } else if (viewModel.myDetailLiveData.value?.data != null) {
                        // 未完成真人认证时提示先去认证
                        BaseDialog.create(
                            view!!.context,
                            contentTxt = "上传视频封面前，请先进行真人认证",
                            confirmTxt = "去认证",
                            onConfirm = { Navigator.navigateWithOptionalBuilder("/user/realHeader") }
                        )
                    }
                }
            }
        }

    }


}
