/*
 * Collects a new user's profile (nickname, avatar, gender, birthday, invite code) after login and
 * submits it through RegisterInfoViewModel; on success it logs the user in and closes. initView
 * reads the LoginResponse extra, fills the fields and sets a default birthday. The listeners then
 * react to view-model LiveData. An avatar goes through permission request, gallery pick,
 * onActivityResult, compression, upload and checkAvatar, and only avatarUrlResult finally sets
 * avatarUrl. Switching gender saves the current nickname and avatar into per-gender fields that
 * updateViewState reads back, and submitInfo sends avatarUrl and the field texts.
 */
package com.garrovia.chat.login.ui.registerInfo.view

import app.analytics.FlagHolder
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.dialog.BirthdayDialog
import com.garrovia.chat.common.extension.loadRoundImage
import com.garrovia.chat.common.extension.roundCorners
import com.garrovia.chat.common.net.entity.LoginResponse
import com.garrovia.chat.common.net.entity.RandomNickname
import com.garrovia.chat.common.util.AppToast
import id.zelory.compressor.Compressor
import app.config.AppConfig
import app.viewscope.DensityUtils
import app.viewscope.requestPermissionsOnce
import glide.GlideEngine
import com.garrovia.chat.common.extension.loadUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layoutbinding.FormBinding
import app.log.ErrorReporter
import app.user.CommonConfigManager
import app.user.LoginManager
import app.user.OssUploader
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import resource.R
import app.util.ClickThrottle
import app.util.KeyboardUtils
import app.util.PermissionChecker
import viewmodel.RegisterInfoViewModel
import java.io.File
import java.util.Calendar

/**
 * Reached through the router path; one onClick handles every registered view by comparing the
 * clicked view against the binding fields.
 */
@Route(path = "/login/info")
class RegisterInfoActivity : BaseActivity<FormBinding>(), View.OnClickListener {

    /**
     * Created lazily and scoped to this activity, so it outlives configuration changes while the
     * activity's own fields do not.
     */
    private val viewModel: RegisterInfoViewModel by viewModels()

    // ===========================================
    // 数据
    // ===========================================
    private var loginInfo: LoginResponse? = null
    /**
     * Last random-nickname response; updateViewState compares the saved male nickname and avatar
     * with it to decide what to clear when switching to female.
     */
    private var randomNicknameInfo: RandomNickname? = null

    // 1 男，2 女
    private var gender = 1
    /**
     * Always a yyyy-MM-dd string, set by initBirthdayDefault and by the birthday dialog, and sent
     * to the server as is.
     */
    private var birthday = ""
    /**
     * Trimmed copy kept by the nickname watcher; submitInfo and the validation checks read the
     * edit text directly instead.
     */
    private var nickname = ""

    /**
     * Local path of a picked image or the avatar from the login response; it is shown in the view
     * but never sent.
     */
    private var avatarPath = ""
    /**
     * Avatar value that submitInfo sends: filled by avatarUrlResult, by randomAvatarKey in
     * updateViewState, and cleared while an upload is in progress.
     */
    private var avatarUrl = ""
    private var defaultFlag = true

    /**
     * These four hold the nickname and avatar captured at the moment the user leaves a gender, so
     * a later switch back can restore or clear them.
     */
    private var maleNickname = ""
    private var maleAvatar = ""
    private var femaleNickname = ""
    private var femaleAvatar = ""

    /**
     * Never assigned in this class, so the random-avatar branch in updateViewState is skipped
     * while the key is empty.
     */
    private var randomAvatarUrl: String = ""
    private var randomAvatarKey: String = ""

    // 点击昵称输入框右侧图标时重新获取随机昵称
    private val refreshNicknameAction: () -> Unit = { viewModel.fetchRandomNickname() }

    // =====================================================
    // 初始化默认生日
    // =====================================================
    @SuppressLint("SetTextI18n")
    private fun initBirthdayDefault() {
        // The default is the first day of the current month thirty years ago, e.g. in March of
        // year Y it becomes (Y-30)-03-01.
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR) - 30
        // Calendar.MONTH is zero-based, hence +1, and single digits are padded so the string
        // matches the dialog's two-digit format.
        val monthRaw = now.get(Calendar.MONTH) + 1
        val month = if (monthRaw < 10) "0$monthRaw" else monthRaw.toString()
        val day = now.get(Calendar.DATE)
        val dayStr = day.toString()

        // The day part is fixed at 01 regardless of today's date.
        birthday = "$year-$month-01"
        binding.formTextFirst.text = birthday
    }

    override fun initStatusBar() {
        // Dark status-bar text and dark navigation-bar icons.
        ImmersionBar.with(this)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true, 0.0f)
            .init()
    }

    override fun initView() {
        FlagHolder.report("informationpage_exposure")

        // May be null when the extra is absent; fillLoginInfo then only requests a random
        // nickname.
        loginInfo = intent.getParcelableExtra("INFO_KEY")

        // Same end-icon setup updateViewState uses for gender 1, so the field starts consistent
        // with the default gender.
        binding.formClearEdit.setEndIcon(R.mipmap.ic_nickname_random, 1)

        initBirthdayDefault()
        fillLoginInfo()

        binding.apply {
            formShapeableImage.setOnClickListener(this@RegisterInfoActivity)
            formCheckFirst.setOnClickListener(this@RegisterInfoActivity)
            formCheckSecond.setOnClickListener(this@RegisterInfoActivity)
            formTextFirst.setOnClickListener(this@RegisterInfoActivity)
            formBlText.setOnClickListener(this@RegisterInfoActivity)
            formImage.setOnClickListener(this@RegisterInfoActivity)

            // Same 8dp radius as the loadRoundImage calls, so placeholder and loaded avatars look
            // alike.
            formShapeableImage.roundCorners(DensityUtils.dp2px(this@RegisterInfoActivity, 8f))
        }

        // Applies the invite-group rule for the default gender before any click.
        updateGroupInviteVisibility()
    }

    /**
     * For gender 1 the group shows only when a cached config exists and disableManBind is 0; a
     * null config hides it. For gender 2 it always shows.
     */
    private fun updateGroupInviteVisibility() {
        val config = CommonConfigManager.getCachedAppConfig()
        if (gender == 1) {
            binding.formGroup.visibility =
                if (config?.disableManBind == 0) View.VISIBLE else View.GONE
        } else {
            binding.formGroup.visibility = View.VISIBLE
        }
    }

    // =====================================================
    // 填充登录信息
    // =====================================================
    private fun fillLoginInfo() {
        // Copies nickname, avatar and invite code from the login response into the form.
        loginInfo?.let { info ->
            // 昵称
            info.nickname?.let {
                nickname = it
                binding.formClearEdit.setText(nickname)
            }

            // 头像
            info.avatar?.let {
                // An empty avatar string is ignored; a non-empty one is displayed and sent to
                // checkAvatar, whose result later arrives through avatarUrlResult.
                if (it.isNotEmpty()) {
                    avatarPath = it
                    binding.formShapeableImage.loadRoundImage(avatarPath, DensityUtils.dp(8)) { }
                    viewModel.checkAvatar(this, avatarPath)
                }
            }

            // 邀请码
            info.inviteCode?.let {
                binding.formEdit.setText(it)
            }

            // 若头像或昵称为空，则请求随机昵称
            if ((info.avatar.isNullOrEmpty()) || info.nickname.isNullOrEmpty() ){
                viewModel.fetchRandomNickname()
            }
        }?:let {
            viewModel.fetchRandomNickname()
        }
    }

    // =====================================================
    // 监听设置
    // =====================================================
    override fun initListeners() {
        // 昵称输入框
        binding.formClearEdit.setOnNoClearViewClick(refreshNicknameAction)

        // Keeps the nickname field and the submit button state in step with every edit, including
        // programmatic setText calls.
        binding.formClearEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                nickname = s.toString().trim()
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // 邀请码输入框
        binding.formEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear icon and bold type appear only when the invite code has non-blank
                // content.
                binding.formImage.visibility =
                    if (s.toString().trim().isNotEmpty()) View.VISIBLE else View.GONE
                binding.formEdit.setTypeface(
                    if (s.toString().trim().isEmpty())
                        Typeface.DEFAULT
                    else
                        Typeface.DEFAULT_BOLD
                )
                // Changes here cannot change the button's state, because updateSubmitButton looks
                // only at the nickname text.
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // ===========================================
        // ViewModel 的 LiveData 结果观察
        // ===========================================
        viewModel.randomNicknameLiveData.observeWithListeners(this) {
            // The whole response is kept for updateViewState, but only its nickname is applied;
            // setText runs the nickname watcher.
            onSuccess = { data ->
                randomNicknameInfo = data
                data?.nickname?.let { binding.formClearEdit.setText(it) }
            }
        }

        // Paths emitted by the view model are uploaded under "avatar", and the returned URL goes
        // through the same checkAvatar step as a gallery pick.
        viewModel.avatarPath.observe(this) { path ->
            avatarPath = path
            lifecycleScope.launch(Dispatchers.Main) {
                OssUploader.uploadFileAsync(
                    this@RegisterInfoActivity,
                    "avatar",
                    avatarPath
                ) { url ->
                    viewModel.checkAvatar(this@RegisterInfoActivity, url)
                }
            }
        }

        viewModel.uploadingAvatar.observe(this) {
            // Clears the old URL, so a submit made during the upload sends an empty avatar instead
            // of a previous one.
            avatarUrl = ""
        }

        viewModel.avatarUrlResult.observe(this) { url ->
            avatarUrl = url
            // The only path that writes a checked URL into avatarUrl; the button is then
            // refreshed.
            updateSubmitButton()
        }

        // On success, the login response is marked isnew = 0, gets the returned profile and is
        // passed to LoginManager. With no login response the screen just finishes.
        viewModel.userInfoLiveData.observeWithListeners(this) {
            onSuccess = { info ->
                loginInfo?.let { LoginManager.login(this@RegisterInfoActivity, it.apply { isnew = 0; baseInfo = info }) }
                finish()
            }
            // Failures are ignored here, so the screen stays open for another attempt.
            onFailed = { _, _ -> }
        }
    }

    // =====================================================
    // 点击事件处理
    // =====================================================
    override fun onClick(v: View?) {
        // Rapid repeated clicks are dropped before any branch runs, covering every registered
        // view.
        if (ClickThrottle.isRapidClick()) return
        when (v) {
            binding.formShapeableImage -> {
                // Reports event code 20, then starts the permission request that leads to the
                // gallery picker.
                ErrorReporter.report(20)
                requestStoragePermissions()
            }

            // Runs only when switching from female. The current avatar and nickname are saved into
            // the female slots before gender changes, then the view state is rebuilt.
            binding.formCheckFirst -> {
                if (gender != 1) {
                    // Enabled at once, but the updateSubmitButton call below re-evaluates it from
                    // the nickname text.
                    binding.formBlText.isEnabled = true
                    binding.formCheckFirst.isChecked = true
                    binding.formCheckFirst.setTypeface(Typeface.DEFAULT_BOLD)
                    binding.formCheckSecond.setTypeface(Typeface.DEFAULT)
                    binding.formCheckSecond.isChecked = false
                    gender = 1
                    femaleAvatar = avatarUrl
                    femaleNickname = binding.formClearEdit.text.toString()

                    updateViewState()
                    updateSubmitButton()
                }
            }

            binding.formCheckSecond -> {
                val config = CommonConfigManager.getCachedAppConfig()
                // Female registration is blocked only when the cached config sets disableWomanReg
                // to 1; a null config allows it.
                if (config?.disableWomanReg == 1) {
                    AppToast.show("暂不支持该方式")
                    return
                }

                if (gender != 2) {
                    // Disabled here; updateSubmitButton re-enables it if the nickname survives
                    // updateViewState.
                    binding.formBlText.isEnabled = false
                    binding.formCheckFirst.isChecked = false
                    binding.formCheckFirst.setTypeface(Typeface.DEFAULT)
                    binding.formCheckSecond.setTypeface(Typeface.DEFAULT_BOLD)
                    binding.formCheckSecond.isChecked = true
                    gender = 2
                    maleAvatar = avatarUrl
                    maleNickname = binding.formClearEdit.text.toString()

                    updateViewState()
                    updateSubmitButton()
                }
            }

            binding.formTextFirst -> {
                showBirthdayDialog()
            }

            binding.formImage -> {
                // setText("") also fires the invite watcher, which hides this clear icon again.
                binding.formEdit.setText("")
                updateSubmitButton()
            }

            binding.formBlText -> {
                ErrorReporter.report(26)
                // Female submissions need an avatar (not in business builds), a nickname and a
                // birthday; male submissions go straight through.
                if (gender == 2) {
                    if (!AppConfig.isBusiness() && avatarUrl.isEmpty()) {
                        AppToast.show("未上传头像")
                        return
                    }

                    if (binding.formClearEdit.text.toString().isEmpty()) {
                        AppToast.show("未填写昵称")
                        return
                    }

                    if (birthday.isEmpty()) {
                        AppToast.show("未选择生日")
                        return
                    }
                    submitInfo()
                } else {
                    submitInfo()
                }
            }
        }
    }

    // =====================================================
    // 切换性别后刷新昵称与头像
    // =====================================================
    private fun updateViewState() {
        // Gender 1 restores the saved male nickname only when the saved female nickname is empty.
        // The avatar falls back to the random key, then the local path, then the male default
        // image. All of this is skipped when a female avatar was saved.
        if (gender == 1) {
            binding.formClearEdit.setEndIcon(R.mipmap.ic_nickname_random, 1)
            if (femaleNickname.isEmpty()) {
                nickname = maleNickname
                binding.formClearEdit.setText(maleNickname)
                binding.formClearEdit.setSelection(maleNickname.length)
            }
            if (femaleAvatar.isEmpty()) {
                if (randomAvatarKey.isNotEmpty()) {
                    avatarUrl = randomAvatarKey
                    binding.formShapeableImage.loadRoundImage(randomAvatarUrl, DensityUtils.dp(8)) { }
                } else if (avatarPath.isNotEmpty()) {
                    binding.formShapeableImage.loadRoundImage(avatarPath, DensityUtils.dp(8)) { }
                } else {
                    binding.formShapeableImage.setImageResource(R.mipmap.ic_avatar_male_default)
                }
            }
        } else {
            // Gender 2 clears the nickname if the male one was the random suggestion. A male
            // avatar equal to the random avatar is always replaced by the female default. Any
            // other male avatar is reset only when no local avatar path exists.
            binding.formClearEdit.setEndIcon(R.mipmap.ic_nickname_clear, 0)
            if (maleNickname == randomNicknameInfo?.nickname) {
                binding.formClearEdit.setText("")
            }
            if (maleAvatar != randomNicknameInfo?.avatar) {
                if (avatarPath.isNullOrEmpty()) {
                    avatarUrl = ""
                    binding.formShapeableImage.setImageResource(R.mipmap.ic_avatar_female_default)
                }
            } else {
                avatarUrl = ""
                binding.formShapeableImage.setImageResource(R.mipmap.ic_avatar_female_default)
            }
        }
        // Recomputed because the invite-group rule depends on the new gender.
        updateGroupInviteVisibility()
    }

    /**
     * Enabled exactly when the nickname text is non-empty, for either gender; untrimmed, so a text
     * of only spaces still enables it.
     */
    private fun updateSubmitButton() {
        if (binding.formClearEdit.text.toString().isNotEmpty()) {
            if (gender == 1) {
                binding.formBlText.isEnabled = true
            } else {
                binding.formBlText.isEnabled = true
            }
        } else {
            binding.formBlText.isEnabled = false
        }
    }

    // =====================================================
    // 打开图库（统一调用 PictureSelector）
    // =====================================================

    private fun openGalleryPicker() {
        // Single-image gallery with camera, square crop without rotation and compression. Results
        // return under request code 909, which onActivityResult matches.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .isCamera(true)
            .theme(R.style.picture_selector_style)
            .compress(true)
            .compressQuality(100)
            .minimumCompressSize(500)
            .enableCrop(true)
            .rotateEnabled(false)
            .isSingleDirectReturn(true)
            .withAspectRatio(1,1)
            .isDragFrame(true)
            .loadImageEngine(GlideEngine.create())
            .selectionMode(PictureConfig.SINGLE)
            .isSingleDirectReturn(true)
            .forResult(909)
    }

    private fun requestStoragePermissions() {
        // Camera and both storage permissions are requested together; the result is a single
        // granted flag.
        val request = XXPermissions.with(this)
            .permission(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        request.requestPermissionsOnce { _, granted ->
            if (granted) {
                ErrorReporter.report(22)
                openGalleryPicker()
            } else {
                ErrorReporter.report(21)
                // A denial shows the explanation dialog except in business builds, where nothing
                // is shown.
                if (!AppConfig.isBusiness()) {
                    showPermissionRefusedDialog(
                        getString(R.string.refused_setup_photo_permission_hint),
                        R.mipmap.ic_permission_camera
                    )
                }
            }
        }
        // Runs right after the request starts, independent of its result.
        PermissionChecker.showMissingPermissionTip(
            this,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 909 && resultCode == RESULT_OK) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (!selectList.isNullOrEmpty()) {
                // Only the first selected item is used; its compressed path is shown at once,
                // before the upload finishes.
                avatarPath = selectList[0].compressPath
                binding.formShapeableImage.loadUrl(avatarPath)
                // 压缩后上传头像
                lifecycleScope.launch(Dispatchers.Main) {
                    // Compressed again before upload, then the uploaded URL is checked, after
                    // which avatarUrlResult sets avatarUrl.
                    val compressedImageFile = Compressor.compress(
                        this@RegisterInfoActivity,
                        File(avatarPath)
                    ) { }
                    OssUploader.uploadFileAsync(
                        this@RegisterInfoActivity,
                        "avatar",
                        compressedImageFile.toString()
                    ) { url ->
                        viewModel.checkAvatar(this@RegisterInfoActivity, url)
                    }
                }
            }
        }
    }

    // =====================================================
    // 提交资料
    // =====================================================
    private fun submitInfo() {
        FlagHolder.report("informationpage_okclick")
        // Sends the raw nickname and invite texts, avatarUrl (possibly empty), gender as "1" or
        // "2", and the birthday string.
        viewModel.editForNewUser(
            binding.formClearEdit.text.toString(),
            avatarUrl,
            gender.toString(),
            birthday,
            binding.formEdit.text.toString()
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showBirthdayDialog() {
        // The dialog starts from the date currently shown. Its callback pads month and day to two
        // digits, e.g. (Y, 3, 7) gives Y-03-07.
        val dialog = BirthdayDialog(
            this,
            binding.formTextFirst.text.toString().trim(),
            { year: Int, month: Int, day: Int ->
                val monthStr = String.format("%02d", month)
                val dayStr = String.format("%02d", day)
                birthday = "$year-$monthStr-$dayStr"
                binding.formTextFirst.text = birthday
                updateSubmitButton()
            }
        )

        XPopup.Builder(this).asCustom(dialog).show()
    }

    private fun showPermissionRefusedDialog(text: String, imageId: Int) {
        XPopup.Builder(this)
            .asCustom(BasePermissionRefusedDialog(this, text, imageId))
            .show()
    }

    override fun initData() {
        // Reports event code 19 when data loading starts.
        ErrorReporter.report(19)
    }

    override fun createBinding(): FormBinding = FormBinding.inflate(layoutInflater)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch anywhere, including on the input fields, hides the keyboard before normal
        // dispatch.
        KeyboardUtils.hideKeyboard(window.decorView)
        return super.dispatchTouchEvent(ev)
    }

    // 此页面屏蔽返回键
    override fun onBackPressed() {

    }

}
