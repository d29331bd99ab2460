/*
 * Runs the settings screen, where each tapped row opens a route, a web page, a dialog or an
 * action. initView attaches one shared debounced listener to the direct children of
 * binding.linearLayout, and that listener's when block picks the action by comparing the tapped
 * view with specific binding fields. initData starts an update check and a version fetch.
 * observeViewModel reacts to logout success and to accountName. onResume re-reads UserManager on
 * every return, so verification rows and gender-dependent rows reflect changes made on other
 * screens.
 */
package com.garrovia.chat.mine.ui.setting.view

import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.UpdateDialog
import com.garrovia.chat.common.util.AppToast
import app.config.UserStore
import app.binding3.ProfileMenuBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.user.AliLoginViewModel
import app.user.AppNavigator
import app.user.LoginManager
import app.user.PhoneManager
import app.user.UserManager
import res.R2
import app.route.Navigator
import app.util.DebouncedClickListener
import app.util.FileUtil
import viewmodel.SettingViewModel

/**
 * 功能设置页面
 */
@Route(path = "/mine/setting")
class SettingActivity: BaseActivity<ProfileMenuBinding>() {

    val viewModel by viewModels<SettingViewModel>()
    /**
     * One instance serves every row, and branches compare by view identity, so a tapped view
     * matching no branch simply does nothing.
     */
    val clickListener = object : DebouncedClickListener() {
        override fun onViewClicked(view: View?) {

            when {
                //实名认证
                view == binding.fifthItem -> {
                    PhoneManager.getInstance().requireRealName(this@SettingActivity)
                }

                //绑定账号
                view == binding.thirdItem -> {
                    Navigator.navigate("/mine/bindAccount")
                }

                view == binding.fifteenthItem -> {
                    // Passing lifecycleScope means any coroutine launched in it is cancelled when
                    // this activity is destroyed.
                    PhoneManager.getInstance().sendCodeWithBind(this@SettingActivity,lifecycleScope)
                }

                //拉黑列表
                view == binding.fourthItem -> {
                    Navigator.navigate("/mine/black")
                }

                //青少年模式
                view == binding.sixteenthItem -> {
                    Navigator.navigate("/mine/teenagerMode")
                }

                //关于
                view == binding.firstItem -> {
                    Navigator.navigate("/mine/about")
                }

                //真实头像
                view == binding.secondItem -> {
                    Navigator.navigate("/user/realHeader")
                }

                //权限设置
                view == binding.tenthItem -> {
                    Navigator.navigate("/permission/setting/")
                }

                //消息提醒设置
                view == binding.eleventhItem -> {
                    Navigator.navigate("/messgae/setting")
                }

                //隐私设置
                view == binding.twelfthItem -> {
                    Navigator.navigate("/private/setting")
                }

                //退出登录
                view == binding.textView -> {
                    showLogoutDialog()
                }

                //用户协议
                view == binding.eighthItem -> {
                    AppNavigator.openWebPage(UserStore.getUserServicesUrl())
                }

                //常用语
                view == binding.seventhItem -> {
                    Navigator.navigate("/add/commonWords")
                }

                view == binding.ninthItem -> {
                    AppNavigator.openGuide()
                }

                //隐私政策
                view == binding.seventeenthItem -> {
                    AppNavigator.openWebPage(UserStore.getPrivacyPolicyUrl())
                }

                view == binding.fourteenthItem -> {
                    AppNavigator.openWebPage(UserStore.getSdkContentUrl())
                }

                //缓存清除
                view == binding.sixthItem -> {
                    // Nothing is cleared until the user confirms; the dialog only wraps the
                    // coroutine below.
                    BaseDialog.create(
                        context = this@SettingActivity,
                        titleTxt = "温馨提示",
                        contentTxt = "清除缓存不会删除你的聊天记录，请放心使用～",
                        dismissOutside = true,
                        onConfirm = {
                            lifecycleScope.launch {
                                // Clearing runs on the IO dispatcher and hands FileUtil the inner
                                // coroutine scope; the toast and setCacheCleared run only after it
                                // returns, back on lifecycleScope's main dispatcher, and are
                                // skipped if clearCache throws.
                                withContext(Dispatchers.IO) {
                                    //清除缓存
                                    FileUtil.clearCache(this@SettingActivity, this)
                                }
                                //显示提醒，清除缓存成功
                                AppToast.show("缓存清除成功")
                                viewModel.setCacheCleared(true)
                            }
                        },
                    )
                }

                //举报列表
                view == binding.thirteenthItem -> {
                    AppNavigator.openWebPage(UserStore.getReportRecordUrl())
                }
            }
        }
    }

    fun getLayoutId(): Int = R2.layout.activity_game_activity

    override fun createBinding(): ProfileMenuBinding = ProfileMenuBinding.inflate(layoutInflater)

    override fun initView() {
        //给layout下所有子View添加点击事件
        val numberOfListItems = binding.linearLayout.childCount
        // Only direct children of linearLayout get the listener; views nested deeper than one
        // level receive no click handling here.
        for (i in 0 until numberOfListItems) {
            val listItemView = binding.linearLayout.getChildAt(i)
            listItemView.setOnClickListener(clickListener)
        }

        //初始化举报红点
        val hasNewReport = intent.getBooleanExtra("hasNewReport", false)
        // The report red dot depends only on the launching intent, defaulting to false when the
        // "hasNewReport" extra is absent.
        binding.thirteenthItem.setNewRed(hasNewReport)
    }

    override fun initData() {
        //检测新版本
        UpdateDialog.show(this) {
            binding.firstItem.setNewRed(true)
        }
        //加载版本信息
        viewModel.fetchVersion()
    }

    override fun observeViewModel() {
        //登出状态
        viewModel.logoutState.observeWithListeners(this) {
            setOnSuccess {
                LoginManager.logoutIm()
            }
        }

        viewModel.accountName.observe(this) {
            // Every accountName emission overwrites the content text shown in sixthItem.
            binding.sixthItem.setContent(it)
        }
    }

    override fun onResume() {
        super.onResume()
        //如果当前账号实名认证成功，则显示已认证状态
        if (UserManager.instance.isRealNameVerified()) {
            binding.fifthItem.setRightType(2)
            binding.fifthItem.setContent(getString(R2.string.verified))
            binding.fifthItem.setEnabled(false)
        } else {
            binding.fifthItem.setEnabled(true)
        }

        //如果当前用户真实头像认证成功，则显示已认证状态
        if (UserManager.instance.isRealPortraitVerified()) {
            // Same pattern as real-name verification, applied to the real-portrait row.
            binding.secondItem.setRightType(2)
            binding.secondItem.setContent(getString(R2.string.verified))
            binding.secondItem.setEnabled(false)
        } else {
            binding.secondItem.setEnabled(true)
        }

        //价格设置仅男性可见
        binding.eleventhItem.isVisible = UserManager.instance.isMale()

        //常用语UI仅女性可见
        binding.seventhItem.isVisible = !UserManager.instance.isMale()

        //举报管理仅男性可见
        binding.thirteenthItem.isVisible = UserManager.instance.isMale()
    }

    fun showLogoutDialog() {
        // The dialog is built inside the init callback of a fresh AliLoginViewModel, so it appears
        // only once that callback runs; confirming calls viewModel.logout, whose outcome arrives
        // through logoutState.
        val alc = AliLoginViewModel()
        alc.init(application) {
            BaseDialog.create(
                context = this@SettingActivity,
                titleTxt = getString(R2.string.logout_title),
                contentTxt = getString(R2.string.logout_content),
                cancelTxt = getString(R2.string.logout_button),
                onConfirm = { viewModel.logout() },
            )
        }
    }
}
