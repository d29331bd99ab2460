/*
 * Shows the signed-in user's own profile page: the header with nickname, ID and avatar, a sign-in
 * grid, a banner, a title that fades in on scroll, and many tappable entries that open pages, web
 * pages or dialogs. Each resume asks the activity-scoped UserInfoViewModel for fresh data.
 * LiveData observers set up in initListener then write the results into the binding, directly or
 * through handler objects that get this fragment. The online status is kept in MMKV under a
 * per-uid key and reset to 1 once per day. Every tap goes through one debounced listener, which
 * picks its action by comparing view identity.
 */
package com.garrovia.chat.home.ui.home.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.dialog.InputInviteCodeDialog
import com.garrovia.chat.common.dialog.UserStatusDialog
import com.garrovia.chat.common.dialog.YoungerDialog
import com.garrovia.chat.common.net.entity.BannerBean
import com.garrovia.chat.common.net.entity.SignIn
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.home.ui.home.dialog.SignDialog
import com.youth.banner.indicator.CircleIndicator
import app.chat.recent.SignInAdapter
import app.config.AppConfig
import app.config.AppConfig2
import app.route.Navigator
import app.ui.binding.HomeLayoutBinding
import app.user.AppNavigator
import app.user.CommonConfigManager
import app.user.Router
import app.user.UserInfoViewModel
import app.user.UserManager
import app.util.ClipboardUtil
import app.config.UserStore
import app.util.DeviceInfo
import app.util.DebouncedClickListener
import app.util.MmkvUtil
import app.util.SpUtil
import app.util.TimeUtils
import app.viewscope.DensityUtils
import banner.BannerImageAdapter
import res.AppResources

class MineFragment : BaseFragment<HomeLayoutBinding>() {
    internal val signList: MutableList<SignIn> = mutableListOf()
    internal var lastValue: String = ""

    /**
     * Lazy with NONE does no locking, so this adapter must only be touched from the main thread,
     * which is where initView reads it.
     */
    internal val signInAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SignInAdapter(signList)
    }

    /**
     * Being lazy, this is built on first use in initView, after the constructor has set bannerList
     * below, so the adapter never receives an uninitialised list.
     */
    internal val bannerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BannerImageAdapter(bannerList, true)
    }

    internal val bannerList: MutableList<BannerBean> = mutableListOf()

    private val youngerCacheKey = "Younger_Cache_Key"

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its LiveData.
     */
    internal val viewModel: UserInfoViewModel by activityViewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HomeLayoutBinding {
        return HomeLayoutBinding.inflate(inflater)
    }

    override fun initData() {
        val mmkv = MmkvUtil.instance
        // The status cache is stamped with a date; a stamp from an earlier day (or the 0 default
        // on first run) fails isSameDay, so the status is reset to 1 both on the server and locally
        // and the stamp is renewed to now.
        val lastCachedDate = mmkv.getShardedLong("User_Status_Cache_Date", 0L)
        if (TimeUtils.isSameDay(lastCachedDate)) {
            val userStatusValue =
                mmkv.getShardedInt("User_Status_Key_" + UserManager.instance.getUid(), 1)
            showUserStatus(userStatusValue)
        } else {
            viewModel.updateUserStatus(1)
            showUserStatus(1)
            mmkv.putShardedLong("User_Status_Cache_Date", System.currentTimeMillis())
        }
    }

    override fun initView() {
        // H5测试工具入口（仅测试环境显示）
        binding.itemView7.visibility =
            if (AppConfig.isDebug() && SpUtil.getBoolean("H5_TEST", false)) View.VISIBLE else View.GONE

        // Is 0 when the fragment has no context, so the padding below is just the fixed margin.
        val statusBarHeight = context?.let { DensityUtils.statusBarHeight(it) } ?: 0
        // Adds 44 - 29 = 15 dp below the status bar. The same top padding goes on both the content
        // and the title, so they start level.
        val marginTop = DensityUtils.dp(44 - 29)
        binding.contentLayout.setPadding(
            binding.contentLayout.paddingLeft,
            statusBarHeight + marginTop,
            binding.contentLayout.paddingRight,
            binding.contentLayout.paddingBottom
        )
        binding.titleText.setPadding(
            binding.titleText.paddingLeft,
            statusBarHeight + marginTop,
            binding.titleText.paddingRight,
            binding.titleText.paddingBottom
        )

        binding.recyclerView.apply {
            val flexboxLayoutManager = FlexboxLayoutManager(context)
            // SPACE_BETWEEN spreads the sign-in cells across each row with equal gaps and the
            // outer cells touching the edges.
            flexboxLayoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
            layoutManager = flexboxLayoutManager

            adapter = signInAdapter
        }

        //轮播图
        binding.banner
            .addBannerLifecycleObserver(viewLifecycleOwner)
            .setAdapter(bannerAdapter)
            .setIndicator(CircleIndicator(context))

        // Scroll distance at which the title is fully opaque. For example, if 44 dp is 132 px, a
        // scrollY of 66 gives alpha 0.5.
        val titleCenterMarginPx = DensityUtils.dp(44)

        // 标题随滚动距离渐显
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY <= 0) {
                binding.titleText.alpha = 0f
            } else if (scrollY in 1 until titleCenterMarginPx) {
                binding.titleText.alpha = scrollY / titleCenterMarginPx.toFloat()
            } else {
                binding.titleText.alpha = 1f
            }
        })

        binding.actionLayout.setOnLongClickListener {
            // Long press opens the sign-in page only when debug mode is off; returning false in
            // debug mode lets the long press fall through without being consumed.
            if (!AppConfig2.debugMode) {
                AppNavigator.openWebPage(UserStore.getMaleSignInUrl())
                true
            } else {
                false
            }
        }
        // actionLayout also gets a normal click here, beside its long press above. All these views
        // share the one debounced listener.
        setClickListeners(
            clickListener,
            binding.labelOne,
            binding.textThree,
            binding.actionLayout,
            binding.itemView1,
            binding.itemView7,
            binding.itemView12,
            binding.itemView10,
            binding.headerLayout,
            binding.twoLineThree,
            binding.twoLineFour,
            binding.twoLineTwo,
            binding.twoLineOne,
            binding.twoLineFive,
            binding.twoLineSix,
            binding.itemView6,
            binding.itemView4,
            binding.itemView2,
            binding.textFour,
            binding.itemView8,
            binding.imageThree,
            binding.itemView9Field,
            binding.itemView11,
            binding.itemView5,
            binding.itemView3,
            binding.textTwo,
            binding.textTen,
            binding.linearContainer,
        )


        val cachedAppConfig = CommonConfigManager.getCachedAppConfig()
        val mmkv = MmkvUtil.instance
        val youngerEnterValue = mmkv.getShardedString("HAVE_CACHE_YOUNGER", "") ?: ""
        // Shown at most once per device store. The flag is written only after showing, so if the
        // config isn't cached yet, a later initView can still show it.
        if (cachedAppConfig != null && cachedAppConfig.showYoungerDialog == 1 && youngerEnterValue.isEmpty()) {
            YoungerDialog.show(requireContext())
            mmkv.putShardedString("HAVE_CACHE_YOUNGER", "1")
        }
    }

    override fun initListener() {
        // Observers are bound to this fragment's lifecycle, so updates stop while it is stopped or
        // destroyed.
        viewModel.userBaseInfoData.observeWithListeners(this) {
            onSuccess = { user ->
                binding.textOne.text = user.nickname
                binding.textTwo.text = "ID：${user.ttno}"
                binding.portrait.setUrls(user.avatar, user.decoration?.avatarFrame)
            }
        }

        viewModel.myInfoData.observeWithListeners(this) {
            onSuccess = MyInfoHandler(this@MineFragment)
        }

        viewModel.signSuccessData.observeWithListeners(this) {
            onSuccess = SignSuccessHandler(this@MineFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume picks up changes made on pages opened from here, such as
        // profile edits or sign-in.
        refresh()
    }

    internal fun refresh() {
        //预加载个人信息
        viewModel.refreshUserInfo()

        // Its result reaches the view through MyInfoHandler, registered in initListener.
        viewModel.fetchMyInfo()

        // For male users, these three entries are hidden. They are shown again for anyone else on
        // the next refresh.
        binding.itemView1.visibility = if (UserManager.instance.isMale()) View.GONE else View.VISIBLE
        binding.itemView11.visibility = if (UserManager.instance.isMale()) View.GONE else View.VISIBLE
        binding.itemView5.visibility = if (UserManager.instance.isMale()) View.GONE else View.VISIBLE
    }

    /**
     * Reads the view's tag as it stands. A tag of Int 2 or 1 only shows a toast. Any other value,
     * including null, a String "2" or a Long, runs the action.
     */
    internal fun checkVerified(view: View, action: () -> Unit) {
        when (view.tag) {
            2 -> {
                AppToast.show("已完成认证")
            }

            1 -> {
                AppToast.show("工作人员会在1~3个工作日完成审核")
            }

            else -> {
                action()
            }
        }
    }

    /**
     * 点击事件监听器
     */
    private val clickListener = object : DebouncedClickListener() {
        override fun onViewClicked(view: View?) {
            // Branches are checked top-down and the first match wins. itemView8 and textThree both
            // open the wallet.
            when {
                view == binding.itemView7 -> {
                    // Nothing happens when the clipboard has no text.
                    DeviceInfo.instance.getClipboardText(requireContext())?.let {
                        Navigator.navigateWithString("/common/webTranslucent", it.toString())
                    }
                }

                view == binding.labelOne -> {
                    Navigator.navigateWithBuilder("/user/edit")
                }

                view == binding.itemView12 -> {
                    Navigator.navigateWithOptionalBuilder(
                        "/mine/setting",
                        NewReportPostcardSetter(this@MineFragment)
                    )
                }

                view == binding.itemView1 -> {
                    AppNavigator.openWebPage(UserStore.getCurrentEquityUrl())
                }

                view == binding.itemView10 -> {
                    AppNavigator.openCustomerService()
                }

                view == binding.itemView8 || view == binding.textThree -> {
                    AppNavigator.openWebPage(UserStore.getWalletUrl())
                }

                view == binding.itemView2 -> {
                    AppNavigator.openWebPage(UserStore.getInviteUrl())
                }

                view == binding.actionLayout -> {
                    if (UserManager.instance.isSuspended()) {
                        AppToast.show(AppResources.strings.accountSuspendedTip)
                        // Suspended accounts get only the toast, and the sign-in check below is
                        // skipped.
                        return
                    }
                    // If my-info hasn't loaded yet, this is false and the sign-in dialog opens.
                    val isSign =
                        viewModel.myInfoData.value?.data?.todaySignInRecord?.todaySignIn == 1
                    if (isSign) {
                        AppToast.show("已签到，明日再来")
                    } else {
                        context?.let { ctx ->
                            SignDialog.show(ctx, onDismiss = RefreshAction(this@MineFragment))
                        }
                    }
                }

                view == binding.headerLayout -> {
                    // With no user info loaded, the detail page is opened with an empty uid.
                    val uid = UserManager.instance.userInfo?.uid ?: ""
                    Navigator.navigateWithString("/home/userDetail", uid)
                }

                view == binding.twoLineOne -> {
                    Navigator.navigateWithString("/contact/relation", "2")
                }

                view == binding.twoLineThree -> {
                    Navigator.navigateWithString("/contact/relation", "1")
                }

                view == binding.twoLineTwo -> {
                    Navigator.navigateWithBuilder("/life/user")
                }

                view == binding.twoLineFour -> {
                    Navigator.navigateWithBuilder("/see/me")
                }

                view == binding.twoLineSix -> {
                    // twoLineSix and twoLineFive go through checkVerified, so their tags decide
                    // whether the action runs or a toast is shown.
                    checkVerified(view, LaunchAction(this@MineFragment))
                }

                view == binding.twoLineFive -> {

                    checkVerified(view, RealHeaderAction(this@MineFragment))
                }

                view == binding.itemView6 -> {
                    AppNavigator.openWebPage(UserStore.getTaskUrl())
                }

                view == binding.itemView4 -> {
                    val uid = UserManager.instance.userInfo?.uid ?: ""
                    AppNavigator.openWebPage(UserStore.getKnighthoodUrl(uid))
                }

                view == binding.textFour -> {
                    CommonConfigManager.fetchRechargeType(RechargeTypeHandler)
                }

                view == binding.imageThree -> {
                    AppNavigator.openWebPage(UserStore.getVipRechargeUrl())
                }

                view == binding.textTwo -> {
                    // Copies and shows the toast only when the user info and its ttno are present.
                    UserManager.instance.userInfo?.ttno?.let { id ->
                        ClipboardUtil.copy(context, id)
                        AppToast.show("ID复制成功")
                    }
                }

                view == binding.itemView11 -> {
                    Navigator.navigateWithBuilder("/messgae/setting")
                }

                view == binding.itemView3 -> {
                    context?.let { ctx ->
                        InputInviteCodeDialog.show(ctx, dismiss = FirstAction(this@MineFragment))
                    }
                }

                view == binding.itemView9Field -> {
                    Router.requestCameraPermission()
                }

                view == binding.itemView5 -> {
                    AppNavigator.openWebPage(UserStore.getReportRecordUrl())
                }

                view == binding.textTen -> {
                    Navigator.navigateWithBuilder("/add/commonWords")
                }

                view == binding.linearContainer -> {
                    // TabSelectHandler gets the chosen status from the dialog.
                    UserStatusDialog.show(requireActivity(), onStatusChanged = TabSelectHandler(this@MineFragment))
                }
            }
        }
    }

    /**
     * The value is stored before the view is updated, so a reopened page shows the last choice the
     * same day. Values other than 1, 2 or 3 are stored, but the icon and text stay as they were.
     */
    internal fun showUserStatus(userStatusValue: Int) {
        MmkvUtil.instance.putShardedInt(
            "User_Status_Key_" + UserManager.instance.getUid(),
            userStatusValue
        )
        when (userStatusValue) {
            1 -> {
                binding.imageTwo.setImageResource(AppResources.drawable.statusOnline)
                binding.subtitleText.text = "在线"
            }

            2 -> {
                binding.imageTwo.setImageResource(AppResources.drawable.statusBoost)
                binding.subtitleText.text = "加油"
            }

            3 -> {
                binding.imageTwo.setImageResource(AppResources.drawable.statusBusy)
                binding.subtitleText.text = "忙碌"
            }
        }
    }

    /**
     * Returns null for 0, meaning no label. 1 and 2 get their own labels, and 3 or any other
     * number gets the failure text.
     */
    fun verifyStatusText(verifyStatus: Int): String? {
        return when (verifyStatus) {
            0 -> null
            1 -> "审核中"
            2 -> "已认证"
            3 -> "认证失败 请修改"
            else -> "认证失败 请修改"
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }
}
