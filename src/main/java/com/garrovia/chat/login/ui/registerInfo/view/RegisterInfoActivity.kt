/*
 * Collects a nickname and avatar for a newly signed-in account, submits them as the profile, and
 * then completes login with the updated response. onCreate requires a LoginResponse in the intent,
 * wires the views and presenter observers, and asks the presenter for a default avatar. Avatar
 * state is spread over several fields: avatarKey gates submission, while randomAvatarKey and
 * randomAvatarUrl hold a suggested avatar until a picked image clears them. The first random
 * nickname result after a request can also supply the avatar when the account has none. Confirm
 * calls fillProfile, and its success observer updates loginInfo and passes it to
 * LoginManager.login.
 */
package com.garrovia.chat.login.ui.registerInfo.view

import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.log.ErrorReporter
import app.user.LoginManager
import app.viewscope.DensityUtils
import com.google.gson.Gson
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.net.entity.LoginResponse
import com.garrovia.chat.common.net.entity.RandomNickname
import com.garrovia.chat.common.util.AppToast
import common.R
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size

class RegisterInfoActivity : FullscreenActivity(){
    private val binding by appViewBinding(RegisterV2ActivityBinding::inflate)
    val presenter:RegisterPresenter by viewModels()
    /**
     * Set once in onCreate from the intent; it is null only if the activity finishes before setup.
     */
    private var loginInfo:LoginResponse? = null

    /**
     * Set by requestRandomNickname so the next random result may also supply the avatar, and
     * cleared as soon as that result arrives.
     */
    private var defaultFlag = false
    private var randomAvatarKey = ""
    private var randomAvatarUrl = ""

    private val toastBuilder = AppToast.Builder(screenOrientation = Configuration.ORIENTATION_PORTRAIT)
    /**
     * Submission needs this to be non-empty, and in this code only uploadAvatarResult assigns it.
     */
    private var avatarKey:String = ""
    private var avatarUrl:String = ""
    private var nickname:String = ""
    private var randomNicknameInfo : RandomNickname? = null
    private val timeoutToast = MediaCompressionHelper.Config.toOptions()
    private fun showErrorToast(errorReason:String){
        toastBuilder.text(errorReason).build().show()
    }
    private fun setupObservers() {
        presenter.compressDialogLiveData.observe(this) {
            timeoutToast.show()
        }
        presenter.compressDialogDismissLiveData.observe(this) {
            timeoutToast.hide()
        }
        presenter.saveProfileResult.observeState(this) {
            onSuccess {
                // On success, the returned base info is stored on loginInfo and isnew is set to 0
                // before the response is passed to LoginManager.login.
                if (loginInfo != null) {
                    loginInfo?.baseInfo = it
                    loginInfo?.isnew = 0
                    LoginManager.login(this@RegisterInfoActivity, loginInfo!!, true)
                }
            }
            // Only view-level errors are shown to the user
            onError { code, message ->
                when (code) {
                    HttpError.VIEW_ERROR.code -> AppToast.show(message)
                    HttpError.VIEW_INPUT_ERROR.code -> AppToast.show(message)
                }
            }
        }
        // An upload result overwrites the nickname as well as both avatar fields, then
        // re-evaluates the submit button.
        presenter.uploadAvatarResult.observe(this) {
            if (it != null) {
                nickname = it.nickname
                avatarKey = it.avatar
                // avatarKey keeps the raw avatar value, while avatarUrl holds its fullPath form.
                avatarUrl = it.avatar.fullPath()
                refreshSubmitState()
            }
        }
        presenter.uploadAvatarFailedToastLiveData.observe(this) {
            AppToast.show(it)
        }
        presenter.avatarPathLiveData.observe(this) {
            if (!it.isEmpty()) {
                binding.ivPortrait.loadImage(it, DensityUtils.dp(6)) {
                    placeholder(R.drawable.shape_f1f1f1_8)
                }
            }
        }
        presenter.saveProfileAvatarPathLiveData.observe(this) {
            if (!it.isEmpty()) {
                // A picked path clears avatarUrl, the random avatar fields and loginInfo's avatar,
                // but leaves avatarKey unchanged.
                avatarUrl = ""
                randomAvatarKey = ""
                randomAvatarUrl = ""
                loginInfo?.avatar = ""
                binding.ivPortrait.loadImage(it, DensityUtils.dp(8)) {
                    placeholder(R.drawable.shape_f1f1f1_8)
                }
            }
        }
        presenter.randomNicknameLiveData.observeState(this) {
            onSuccess {
                // The result is cached so that later presses of the random button reuse it.
                randomNicknameInfo = it
                // The first random result also supplies the avatar when the account has none
                if (defaultFlag) {
                    defaultFlag = false
                    if (loginInfo?.avatar.isNullOrEmpty()) {
                        randomAvatarKey = it.avatar
                        randomAvatarUrl = it.fullPathAvatar
                        // avatarUrl takes the raw avatar value here, while the full path is used
                        // only for display.
                        avatarUrl = it.avatar
                        binding.ivPortrait.loadImage(it.fullPathAvatar, DensityUtils.dp(8)) {
                            placeholder(R.drawable.shape_f1f1f1_8)
                        }
                    }
                }
                nickname = it.nickname
                // setText also fires the doAfterTextChanged handler, which stores a trimmed copy
                // in nickname.
                binding.etNickname.setText(it.nickname)
                refreshSubmitState()
            }
        }

    }

    private fun setupActivity() {
        setContentView(binding)
        addStatusBar()

        setupObservers()

        binding.ivBack.setOnClickListener {
            finishCurrent()
        }

        binding.nicknameInfo1.setRequired()
        // Every edit stores the trimmed text and updates the submit button.
        binding.etNickname.doAfterTextChanged {  nickname=it.toString().appTrim()
            refreshSubmitState()
        }
        binding.etIntroduction.doAfterTextChanged { notifyOutSideTouched() }

        binding.btnRandomNickname.setOnClickListener {

            // The first press requests a random nickname, and once a result is cached, later
            // presses pass its avatar to saveProfileAvatar instead of fetching again.
            if (randomNicknameInfo!=null){
                presenter.saveProfileAvatar(randomNicknameInfo!!.fullPathAvatar)
            }else{
               requestRandomNickname()
            }
        }

        binding.ivPortrait.setRound()
        binding.ivPortrait.setOnClickListener { requestAvatarSelectDialog() }

        binding.confirm.setOnClickListener {
            lightStatus()
            // The nickname is trimmed again before the checks, and an empty nickname or an empty
            // avatarKey stops submission with a prompt.
            val nickname = nickname.appTrim()
            if (nickname.isEmpty()) {
                AppToast.show("Like to know how you call yourself")
                return@setOnClickListener
            }
            if (avatarKey.isEmpty()) {
                AppToast.show("Add your photo pls")
                return@setOnClickListener
            }

            // The domain info is sent only in prod or debug builds; in other builds Gson
            // serializes null, which yields the string null.
            val activeDomainInfo =
                if (IS_PROD || BuildConfig.DEBUG) ApiEntirely.activeDomainInfo else null
            val activeDomainInfoStr: String = Gson().toJson(activeDomainInfo)

            presenter.fillProfile(
                thisCountry(),
                if (presenter.isVisitorLoginTemporary()) "Android_Template_${Build.VERSION.RELEASE}_${BuildConfig.VERSION_NAME}_${randomAvatarUrl}" else nickname,
                ConvertUtils.bytes2HexString(PasswordUtils.crashKey().toByteArray()),
                activeDomainInfoStr = activeDomainInfoStr,
                avatarKey=avatarKey,
                isnew = 1,

            )

        }
    }

    private fun refreshSubmitState() {
        // Uses the same conditions as the confirm checks: both nickname and avatarKey must be
        // non-empty.
        binding.confirm.isEnabled = nickname.isNotEmpty() && avatarKey.isNotEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loginInfo = intent.getSerializableExtra(KEY_LOGIN_PARAM) as? LoginResponse
        // Without a LoginResponse extra the screen closes before any view setup.
        if (loginInfo == null) {
            finish()
            return
        }
        this.loginInfo = loginInfo
        setupActivity()

        // This is requested only after setupActivity has registered the observers.
        presenter.defaultAvatar()
    }

    private fun requestAvatarSelectDialog() {
        KeyboardUtils.hideSoftKeyboard(binding.confirm)
        FLog.i("执行头像选择Dialog")

        // Before the callback, a picked image is compressed to at most 1280x1280 as JPEG at
        // quality 80, with a size limit of 2,097,152 bytes (2 MiB).
        BottomAvatarSelectDialog.show(userFragmentManager, compress = {
            resolution(1280, 1280)
            quality(80)
            format(Bitmap.CompressFormat.JPEG)
            size(2_097_152)
        }) { path ->
            if (path.isNotEmpty()) {
                // A picked path goes to the save-profile stream, which drops the random avatar
                // and loads it into the portrait.
                presenter.saveProfileAvatarPathLiveData.value = path
            } else {
                // An empty pick is reported through ErrorReporter before it is forwarded.
                ErrorReporter.report(23)
                // An empty path goes to the preview stream, whose observer ignores empty values.
                presenter.avatarPathLiveData.value = path
            }
        }
    }

    private fun requestRandomNickname() {
        // Marks the next random result as the one that may also set the avatar, and the language
        // is fixed to en.
        defaultFlag = true
        val lang = "en"

        presenter.randomNickname(lang)
    }
}
