package app.user

import android.Manifest
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.config.AppResources
import app.config.UserStore
import app.route.Navigator
import app.util.PermissionChecker
import app.util.SettingsOpener as SystemSettings
import app.viewscope.requestPermissionsOnce
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import com.garrovia.chat.common.util.AppToast
import com.google.gson.JsonObject
import com.hjq.permissions.XXPermissions as PermissionRequest

object Router {
    @JvmField
    val VIP_PATH: String = "/toVIP"
    @JvmField
    val AUDIO_CALL_PATH = "/toAudioCall"
    @JvmField
    val VIDEO_CALL_PATH = "/toVideoCall"

    /**
     * Checks run in order and the first match wins. Because any route containing
     * "/user/figureAuth" is posted to the bus here, dispatch's own "/user/figureAuth" branch is
     * reached only when dispatch is called directly.
     */
    fun open(router: String, options: JsonObject? = null) {
        if (router.contains("/user/figureAuth")) { // 认证
            LiveEventBus.get<Any>("IM_GET_FIGURE_INFO").post(router)
        } else if ("tata://user/inviteRealVerify" == router) { // 邀好友认证
            // The payload is the uid of the current IM chat object, or null when getImChat returns
            // null.
            LiveEventBus.get<Any>("INVITE_PEER_REAL_NAME").post(UserManager.instance.getImChat()?.uid)
        } else if (router.contains("tata://show/degreeUpgrade")) { // 贵族升级弹框
            LiveEventBus.get<String>("POST_DEGREE_UPGRADE_VIEW").post("")
        } else if (router.contains("tata://app/easyReport?id=")) {
            val id = router.replace("tata://app/easyReport?id=", "")
            ReportHelper.request(id, ReportHelper.TipType.ImTips)
        } else {
            dispatch(router, options)
        }
    }

    fun dispatch(router: String, options: JsonObject? = null) {
        val route = router.replace("tata:/".toRegex(), "")

        // Each branch returns, so a path that matches here skips the full-route and prefix stages.
        when (route) {
            "/user/edit" -> {
                Navigator.navigateWithOptionalBuilder(route)
                return
            }
            "/wallet/topup" -> {
                // The native top-up screen is used only when nativePay is 1. Any other value opens
                // the recharge web page instead.
                CommonConfigManager.fetchRechargeType { rechargeType ->
                    if (rechargeType.nativePay == 1) {
                        Navigator.navigateWithBuilder(route) { postcard ->
                            postcard.withString("INFO_KEY", BuyDiamondViewFrontPage.UNKNOWN_GO.frontPage)
                            // When options is null or has no couponId, an empty string is passed.
                            postcard.withString(
                                "couponId",
                                options?.get("couponId")?.asString ?: ""
                            )
                        }
                    } else {
                        AppNavigator.openWebPage(UserStore.getRechargeUrl())
                    }
                }
                return
            }
            "/wallet/rechargePop" -> {
                // By default the source and type are the unknown values. They switch to the chat
                // values only when the foreground activity is the P2P message screen.
                var from: String = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage
                var type: String = BuyDiamondDialogType.UNKNOWN.type
                if (ActivityStack.getInstance().isP2PMessageActivity()) {
                    from = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage
                    type = BuyDiamondDialogType.CHAT.type
                }

                CommonConfigManager.fetchRechargeType { rechargeType ->
                    if (rechargeType.nativePay == 1) {
                        BuyDiamondListDialog.show(page = from, type = type)
                    } else {
                        AppNavigator.openWebPage(UserStore.getRechargeUrl())
                    }
                }
                return
            }
            "/wallet/exchange" -> {
                Navigator.navigateWithOptionalBuilder(route)
                return
            }
            "/wallet/teller" -> {
                AppNavigator.openWithdrawal()
                return
            }
            "/wallet/index" -> {
                Navigator.navigateWithOptionalBuilder(route)
                return
            }
            "/life/publish" -> {
                Navigator.navigateWithOptionalBuilder(route)
                return
            }
            "/messgae/setting" -> {
                Navigator.navigateWithOptionalBuilder(route)
                return
            }
            "/add/commonWords" -> {
                Navigator.navigateWithOptionalBuilder(route)
                return
            }
            "/messgae/list" -> {
                openHomeTab(3)
                return
            }
            "/skipNewUserGuide" -> { // 新手引导页
                // If any activity in the stack has a class name containing "SettingActivity", the
                // route does not go home. It closes the current page only when that page is a
                // WebTranslucentActivity, and otherwise does nothing. Without such an activity, it
                // opens home tab 11.
                if (ActivityStack.activityStack?.any { it?.javaClass?.simpleName?.contains("SettingActivity") == true } == true) {
                    val currentPage: FragmentActivity? = ActivityStack.getInstance().currentActivity
                    if (currentPage?.javaClass?.simpleName?.contains("WebTranslucentActivity") == true)
                        ActivityStack.getInstance().currentActivity?.finish()
                } else {
                    openHomeTab(11)
                }
                return
            }
            "/user/realName" -> {                   // 实名认证
                val activity = ActivityStack.getInstance().currentActivity
                // With no foreground activity, nothing happens.
                if (activity!=null)
                    PhoneManager.getInstance().requireRealName(activity)
                return
            }
            "/visitor" -> {
                // This path navigates to a different target than its own route string.
                Navigator.navigateWithOptionalBuilder("/see/me")
                return
            }
            "/user/realHeader" -> {
                Navigator.navigateWithOptionalBuilder(route)
                return
            }
            "/user/figureAuth" -> { // 颜值认证
                AppNavigator.openWebPage(UserStore.getCertificationUrl())
                return
            }
            "/user/feedback" -> { // 意见反馈
                Navigator.navigateWithOptionalBuilder(route)
                return
            }
            "/kefu" -> { // 客服
                AppNavigator.openCustomerService()
                return
            }
            "/toAudioCall" -> {// 语音通话, 通过 LiveEventBus 通知
                // The Boolean tells the listener the call type: false for audio here, true for
                // video below.
                LiveEventBus.get<Boolean>("START_CALL_ACTION").post(false)
                return
            }
            "/toVideoCall" -> {
                LiveEventBus.get<Boolean>("START_CALL_ACTION").post(true)
                return
            }
            "/toExperience" -> { // 体验中心
                UserManager.instance.enterExperience()
                openHomeTab(2)
                return
            }
            "/toVIP" -> { // 会员
                AppNavigator.openWebPage(UserStore.getVipRechargeUrl())
                return
            }
            "/systemNotice" -> {
                ImManager.sendSystemNotification("1001", "", "")
                return
            }
            "/system/floatWindow" -> {// 悬浮窗
                // These settings pages are opened with the application instance rather than the
                // current activity.
                SystemSettings.openFloatWindow(BaseApplication.instance)
                return
            }
            "/system/notification" -> {// 通知
                SystemSettings.openNotification(BaseApplication.instance)
                return
            }
            "/system/setting" -> {// 设置
                SystemSettings.openSetting(BaseApplication.instance)
                return
            }
        }

        // 以下按完整路由匹配
        when (router) {
            "tata://tabbar/index=1" -> {
                // Route index numbers do not map to the same tab values: index=1 opens 11, index=2
                // opens 1, and index=3 opens 2.
                openHomeTab(11)
                return
            }
            "tata://tabbar/index=2" -> {
                openHomeTab(1)
                return
            }
            "tata://tabbar/index=3" -> {
                openHomeTab(2)
                return
            }
            "tata://user/level" -> { // 等级
                AppNavigator.openWebPage(UserStore.getLevelUrl())
                return
            }
        }

        // "http" also matches https. Strings that fit none of the prefixes below are ignored
        // without any feedback.
        if (router.startsWith("http")) { // 跳转到web
            if (options != null && options.has("navigationBar")) {
                // navigationBar is read as a boolean and passed to the web page only when the key
                // is present.
                val param = options.get("navigationBar").asBoolean
                AppNavigator.openWebPage(router, param)
            } else {
                AppNavigator.openWebPage(router)
            }
        } else if (router.startsWith("tata://user/home?uid=")) { // 个人主页
            val uid = router.replace("tata://user/home?uid=", "").trim()
            Navigator.navigateWithString("/home/userDetail", uid)
        } else if (router.startsWith("tata://life/info?id=")) { // 圈子 动态详情
            val id = router.replace("tata://life/info?id=", "").trim()
            Navigator.navigateWithString("/life/detail", id)
        } else if (router.startsWith("tata://message/detail?uid=")) { // IM 会话
            val otherUid = router.replace("tata://message/detail?uid=", "").trim()
            ImManager.openP2pChat(otherUid)
            // After the chat is opened, a call check is posted with a 200 ms delay.
            LiveEventBus.get<Boolean>("CHECK_HAS_CALL").postDelay(true, 200L)
        } else if (router.startsWith("tata://app/report?id=")) { // 举报页
            val id = router.replace("tata://app/report?id=", "").trim()
            Navigator.navigateWithExtras("/common/report") { postcard ->
                postcard.withString("INFO_KEY", id)
            }
        }
    }

    fun requestCameraPermission() {
        // Without a foreground activity, nothing happens.
        val fa = ActivityStack.getInstance().currentActivity
        if (fa != null) {
            // When isAlreadyLoaded is true, the user sees the camera-busy toast and no permission
            // request is made.
            if (UserManager.instance.isAlreadyLoaded()) {
                AppToast.show(fa.getString(AppResources.string.cameraBusyTip))
                return
            }
            val request: PermissionRequest = PermissionRequest.with(fa).permission(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // On grant, the effect screen opens with SINGLE_TOP, NEW_TASK and CLEAR_TOP. On
            // refusal, the refused dialog is shown on the same activity.
            request.requestPermissionsOnce { token: List<String>, grantResult: Boolean ->
                if (grantResult) {
                    Navigator.navigateWithBuilder("/mine/effect") { postcard ->
                        postcard.withFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or  // 复用栈顶实例
                                    Intent.FLAG_ACTIVITY_NEW_TASK or  // 在新任务栈中启动
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                        ) // 清除其上的 Activity
                        postcard
                    }
                } else {
                    // 权限被拒绝
                    BasePermissionRefusedDialog.show(
                        fa,
                        AppResources.string.cameraPermissionRefused,
                        AppResources.drawable.cameraPermissionIcon
                    )
                }
            }
            // This runs right after the request is started, not inside its callback, and checks
            // the same three permissions.
            PermissionChecker.showMissingPermissionTip(
                fa,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Several routes share this method: 11 is the default and is used by the new-user guide and
     * tabbar index=1; the message list uses 3 and experience uses 2. SINGLE_TOP with CLEAR_TOP
     * brings an existing home page forward and removes activities above it, and the tab index goes
     * in HOME_PAGE_KEY.
     */
    fun openHomeTab(index: Int = 11) {
        Navigator.navigateWithBuilder("/home/homePage") { postcard ->
            postcard.greenChannel()
            postcard.withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            postcard.withInt("HOME_PAGE_KEY", index)
            postcard
        }
    }


}
