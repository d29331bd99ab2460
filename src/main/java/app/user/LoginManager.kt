/*
 * Manages the user session: starting a login from a server login response, and tearing the session
 * down on logout. login cancels earlier jobs and saves the token. It then sends new users to the
 * profile page, or requests an IM signature that is stored and used to log into IM. Logout ends
 * the IM session when asked to, then logout2 clears stored keys, prompt flags and unread state,
 * and reopens the login cover. isLoggedIn is true only while both the token and the IM signature
 * are stored.
 */
package app.user

import android.content.Context
import android.content.Intent
import app.log.ErrorReporter
import app.log.LogType
import app.log.LogUploader
import app.route.Navigator
import app.util.MmkvUtil
import app.viewscope.launchApi
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.LoginResponse
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

/**
 * 登录状态管理
 * 职责：
 * 1. 统一处理登录、IM 签名获取与登出
 * 2. 登出后跳转登录页
 */
object LoginManager {

    /**
     * A single scope shared by all login jobs. Only the individual jobs are cancelled here, never
     * the scope itself.
     */
    private val ioDispatcher = MainScope()

    var loginJob: Job? = null
    var imLoginJob: Job? = null



    val stateHolder by lazy {
        UserRepository()
    }

    /**
     * login calls this first, so a slow signature response from an earlier attempt cannot save its
     * signature or start a second IM login after a newer one.
     */
    fun cancelLoginJobs() {
        loginJob?.cancel()
        imLoginJob?.cancel()
    }

    fun isLoggedIn(): Boolean {
        val token = MmkvUtil.getShardedString("LOGIN_TOKEN","")?:""
        val imSig = MmkvUtil.getShardedString("IM_SIG","")?:""
        // login saves the token before requesting the signature, so a session whose signature
        // request failed still counts as logged out.
        return token.isNotEmpty() && imSig.isNotEmpty()
    }

    /**
     * Returns true when the key has never been written.
     */
    fun isLoginInfoCompleted(): Boolean = MmkvUtil.getShardedBoolean("LOGIN_INFO_COMPLETED",true)

    var lastCoverTime = 0L
    /**
     * 跳转登录页
     */
    fun showLoginCover() {
        // Debounces repeated triggers. If the cover opened at t=1000 ms, a call at t=1500 (500 ≤
        // 800) is ignored and one at t=1900 proceeds.
        if (System.currentTimeMillis() - lastCoverTime > 800) {
            logoutIm()
            Navigator.navigateWithBuilder(path = "/login/loginCover")
            lastCoverTime = System.currentTimeMillis()
        }
    }

    /**
     * 启动登录流程
     * 该方法统一做：
     * 1. 取消旧任务；
     * 2. 校验账号状态；
     * 3. 新用户跳转资料填写页；
     * 4. 老用户获取 IM 签名并初始化 IM。
     */
    fun login(context: Context, loginInfo : LoginResponse, loginFlag : Boolean = false) {
        cancelLoginJobs()
        UserManager.instance.setCrashUserId(loginInfo.uid ?:"")

        // Only 0 lets the login proceed. Any other value shows the punishment notice and saves
        // nothing.
        if (loginInfo.isPunished == 0) {
            // Saved before the branch, so new users going to the profile page also hold a token.
            saveLoginToken(loginInfo.token ?: "")
            if (loginInfo.isNew()) {
                Navigator.navigateWithParcelable(path = "/login/info", data = loginInfo)
            }else {
                if (loginInfo.uid.isNullOrBlank()) {
                    ErrorReporter.report(33)
                }
                loginInfo.baseInfo?.let {
                    UserManager.instance.setUserInfo(it)
                }
                imLoginJob = launchApi(
                    ioDispatcher,
                    {
                        stateHolder.requestImSig()
                    },
                    {
                        // The signature is stored only when data is present. The failure report
                        // below checks isSuccess on its own, so both can happen for one response.
                        if (it.data != null) {
                            saveImSig(it.data?.sign ?: "")
                            BaseApplication.instance.loginIm(
                                navigateHome = true,
                                isNewLogin = loginFlag,
                                imSign = it.data?.sign ?: ""
                            )
                        }
                        LogUploader.log(LogType.chat, "Im_Sign_res:${it.code}}")
                        if (!it.isSuccess) {
                            ErrorReporter.report(34,"login${it.code}", "1")
                        }
                    },
                )
            }
        } else {
            DialogHelper.showPunishNotice(context, loginInfo.punishData)
            ErrorReporter.report(18,"违规处罚","1")
        }
    }

    /**
     * 退出IM与本地状态
     */
    fun logoutIm(fulllogout : Boolean = false) {
        // A full logout skips the IM logout call. Otherwise logout2 runs from both callbacks, so
        // local cleanup happens even when IM logout fails.
        if (fulllogout) {
            logout2()
        }else {
            V2TIMManager.getInstance().logout(object : V2TIMCallback {
                override fun onSuccess() {
                    logout2()
                }
                override fun onError(code: Int, desc: String?) {
                    logout2()
                }
            })
        }
    }

    /** Logs out of IM, then clears the local session and opens the login cover. */
    fun logout() = logoutIm()

    /**
     * Listeners get the logout event before stored credentials are blanked.
     */
    fun logout2() {
        // 发送登出事件
        LiveEventBus.get<Boolean>("LOGOUT_EVENT").post(true)
        RedPacketTaskManager.instance.clearBeans()
        with(MmkvUtil) {
            putShardedString("LOGIN_TOKEN","")
            putShardedString("IM_SIG","")
            putShardedString("BASE_INFO_BEAN","")
            putShardedString("USER_ID_CACHE","")

            // Per-account prompt markers are reset to zero or false.
            putShardedLong("MALE_SEND_FLOWER_DIALOG", 0)
            putShardedBoolean("MALE_REGISTER_GUIDE_DIALOG", false)
            putShardedLong("FEMALE_PERFECT_INFO", 0)
            putShardedLong("FEMALE_MSG_PERFECT_GUIDE", 0)
            putShardedBoolean("MALE_MSG_PERFECT_GUIDE", false)
        }
        // 清除弹窗状态
        RewardManager.registerRewardShown = false
        RewardManager.perfectInfoShown = false
        RewardManager.rewardPending = false
        //清除未读红点
        ImManager.clearUnread()
        // Opens the cover in a new task that clears the top of the stack, then finishes every
        // tracked activity so that no logged-in screen remains.
        Navigator.navigateWithBuilder(path = "/login/loginCover") {
            it.greenChannel()
            it.withFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
        ActivityStack.getInstance().safeFinishAll()
    }

    /**
     * 保存IM签名
     */
    fun saveImSig(imSig : String) {
        MmkvUtil.putShardedString("IM_SIG", imSig)
    }


    fun saveLoginToken(token : String) {
        MmkvUtil.putShardedString("LOGIN_TOKEN", token)
    }
}
