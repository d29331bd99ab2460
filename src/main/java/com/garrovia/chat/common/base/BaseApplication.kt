/*
 * Application subclass that runs app-wide startup, tracks activities and foreground state, and
 * logs the user into the Tencent IM SDK. AppBootstrap is installed in attachBaseContext, and MMKV
 * is initialized in onCreate before anything reads the cache. The activity callbacks feed
 * ActivityStack, and the process-level observer posts APP_BACKGROUND on foreground and background
 * changes. loginIm finds a user id and signature in memory or the cache, starts the IM login, and
 * can send the user to the home page. A successful login records the server time, posts
 * IM_LOGIN_SUCCESS and calls registerPush, which hands vendor push tokens to PushTokenManager.
 */
package com.garrovia.chat.common.base

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import app.boot.AppBootstrap
import app.log.AppLogger
import app.log.ErrorReporter
import app.log.LogType
import app.log.LogUploader
import app.oppo.OppoPushCallback
import com.hjq.permissions.XXPermissions as PermissionRequest
import app.push.PushTokenManager
import com.google.gson.reflect.TypeToken
import threadpool.ThreadPoolManager
import app.user.ActivityStack
import app.user.AudioCallNotifier
import app.user.CommonConfigManager
import app.user.MatchState
import app.user.UserManager
import app.user.VideoCallNotificationManager
import app.util.JsonUtil
import app.util.MmkvUtil
import app.util.RomUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.msp.push.HeytapPushManager
import com.hihonor.push.sdk.HonorInstanceId
import com.hihonor.push.sdk.HonorMessaging
import com.hihonor.push.sdk.common.data.ApiException
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.meizu.cloud.pushsdk.PushManager
import com.garrovia.chat.common.dialog.JurisdictionDialog
import com.garrovia.chat.common.net.entity.UserBaseInfoResponse
import com.squareup.moshi.JsonAdapter
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mmkv.MMKV
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseApplication : Application() {
    /**
     * Written only by ApplicationLifecycleObserver: true after the process-level onStop, false
     * again on onStart.
     */
    var inBackground: Boolean = false
    /**
     * Main-thread scope used by loginIm, so its body runs on the main thread except the explicit
     * IO block.
     */
    private val scope: CoroutineScope = MainScope()
    /**
     * Stays 0 until an IM login succeeds, then holds the SDK's server time from that moment.
     */
    var serverTime = 0L

    var imLoggedIn = false
    private var loginStep = 0
    companion object {
        /**
         * Assigned in registerActivityCallbacks during onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApplication
    }
    /**
     * Keeps the last dialog built by showJurisdictionDialog so dismissPopup can reach it.
     */
    var jurisdictionDialog: JurisdictionDialog? = null


    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so startTimestamp can read AppBootstrap from the earliest point of
        // the process.
        AppBootstrap.install(this)
    }

    fun startTimestamp(): Long = AppBootstrap.startTimestamp

    fun setStep(step: Int) {
        loginStep = step
    }

    fun reset() {
        loginStep = 0
    }

    /** Logged-in start: IM login and the home page, then [block] on top of it. */
    fun launch(block: () -> Unit) {
        // onLoginSuccess is not tied to the IM result: with navigateHome true it runs once app
        // config loads and home is requested, even if the IM login fails or is skipped.
        loginIm(navigateHome = true, onLoginSuccess = block)
    }

    // Keep the font scale fixed at 1.0 regardless of the system setting
    override fun getResources(): Resources {
        val res = super.getResources()
        val configuration = res.configuration
        val newFontScale: Float = 1.0f
        // The check avoids calling updateConfiguration on every getResources call; with a system
        // scale of 1.3, for example, it is reset once to 1.0, so sp sizes render like dp.
        if (configuration.fontScale != newFontScale) {
            configuration.fontScale = newFontScale
            res.updateConfiguration(configuration, res.displayMetrics)
        }
        return res
    }

    fun registerPush() {
        Log.i("push","推送的机型"+ Build.BRAND +" 制造商"+ Build.MANUFACTURER)
        // Only the first matching branch runs, so a device that is both Honor and Huawei takes the
        // Honor path, and an unmatched ROM registers nothing.
        when {
            RomUtils.isHonor() -> {
                val pushInstance: HonorMessaging = HonorMessaging.getInstance(this)
                pushInstance.turnOnPush().addOnCompleteListener { task ->
                    if (task != null) {
                        task.isSuccessful
                    }
                }
                // The token lookup runs on a pool thread rather than the caller's thread, and an
                // empty token is neither saved nor uploaded.
                ThreadPoolManager.getCachedThreadPool().execute(Runnable {
                    try {
                        val deviceToken: String = HonorInstanceId.getInstance(this@BaseApplication).pushToken
                        if (!TextUtils.isEmpty(deviceToken)) {
                            PushTokenManager.getInstance().saveToken(deviceToken)
                            PushTokenManager.getInstance().upload()
                        }
                    } catch (e: ApiException) {
                        e.printStackTrace()
                    }
                })
            }

            RomUtils.isHuawei() -> {
                HmsMessaging.getInstance(this).turnOnPush().addOnCompleteListener { task ->
                    Log.i("push", "huawei ${task?.exception?.message}")
                }

                ThreadPoolManager.getCachedThreadPool().execute {
                    // runCatching drops any failure from the HMS token request, leaving the
                    // previously saved token untouched.
                    runCatching {
                        val token = HmsInstanceId.getInstance(this).getToken("YOUR_HUAWEI_APP_ID", "HCM")
                        if (!TextUtils.isEmpty(token)) {
                            PushTokenManager.getInstance().saveToken(token)
                            PushTokenManager.getInstance().upload()
                        }
                    }
                }
            }

            RomUtils.isOppo() -> {
                // The token for this path arrives through OppoPushCallback, which needs the
                // context before register is called; nothing is saved here directly.
                val pushCallback = OppoPushCallback()
                pushCallback.setContext(this)
                HeytapPushManager.init(this, false)
                HeytapPushManager.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", pushCallback)

            }

            RomUtils.isVivo() -> {
                PushClient.getInstance(applicationContext).initialize()
                PushClient.getInstance(applicationContext).turnOnPush { state ->
                    if (state == 0) {// 请根据返回状态码判定请求状态
                        // The regId is read only after a 0 state, then saved and uploaded like the
                        // other vendors' tokens.
                        val regId = PushClient.getInstance(applicationContext).regId
                        Log.i("push", "vivo regID$regId")
                        PushTokenManager.getInstance().saveToken(regId)
                        PushTokenManager.getInstance().upload()
                    }
                }
            }

            RomUtils.isXiaomi() -> {
                // Xiaomi and Meizu are only registered here; no token is saved in this method for
                // them.
                MiPushClient.registerPush(this, "YOUR_XIAOMI_APP_ID" , "YOUR_XIAOMI_APP_KEY")
            }
            RomUtils.isMeizu() -> {
                PushManager.register(this, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY")
            }
        }
    }

    override fun onCreate() {
        // Initialized before super.onCreate so any startup code that reads MmkvUtil finds MMKV
        // ready.
        MMKV.initialize(this)
        super.onCreate()
        registerActivityCallbacks(this)
        // ProcessLifecycleOwner reports the whole app: onStart when the first activity starts,
        // onStop shortly after the last one stops.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifecycleObserver())
    }

    fun registerActivityCallbacks(application: Application) {
        // The cast throws ClassCastException for any other Application type; onCreate passes this.
        instance = application as BaseApplication
        instance.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                ActivityStack.getInstance().addActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                // Each started activity gets a chance to host the audio and video call windows.
                AudioCallNotifier.tryShowCallWindow(activity)
                VideoCallNotificationManager.tryShowFloatingWindow(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                // Only FragmentActivity instances become currentActivity; other activities are
                // still in the stack but never current, so showJurisdictionDialog cannot use them.
                if (activity is FragmentActivity) {
                    ActivityStack.getInstance().currentActivity = activity
                }
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Call windows tied to the activity are cleared before it leaves the stack.
                AudioCallNotifier.onActivityDestroyed(activity)
                VideoCallNotificationManager.removeWindowsFor(activity)
                ActivityStack.getInstance().removeActivity(activity)
            }
        })
    }

    inner class ApplicationLifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            inBackground = false
            AppLogger.logError("BaseApplication", "onAppForeground")
            // APP_BACKGROUND subscribers get false on foreground and true on background.
            LiveEventBus.get<Boolean>("APP_BACKGROUND").post(false)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            inBackground = true
            AppLogger.logError("BaseApplication", "onAppBackground")
            LiveEventBus.get<Boolean>("APP_BACKGROUND").post(true)
            // Any matching in progress is marked stopped whenever the app goes to the background.
            MatchState.isMatching = false
        }

        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)

        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
        }
    }


    /**
     * Does nothing without a current activity. For i == 6 the dialog is shown only while
     * READ_PHONE_STATE is not granted; any other value always shows it. The dialog is assigned
     * even when not shown, so dismissPopup still targets it.
     */
    open fun showJurisdictionDialog(i: Int) {
        val currentActivity = ActivityStack.getInstance().currentActivity
        if (currentActivity != null) {
            jurisdictionDialog = JurisdictionDialog(currentActivity, i)
            if (i == 6) {
                if (!PermissionRequest.isGranted(currentActivity, Manifest.permission.READ_PHONE_STATE)) {
                    XPopup.Builder(currentActivity)
                        .L(false)
                        .M(false)
                        .R(false)
                        .popupPosition(PopupPosition.Bottom)//设置弹窗弹的位置
                        .popupAnimation(PopupAnimation.TranslateFromTop)
                        .asCustom(jurisdictionDialog)
                        .J()
                }
            } else {
                XPopup.Builder(currentActivity)
                    .R(false)
                    .popupPosition(PopupPosition.Bottom)//设置弹窗弹的位置
                    .popupAnimation(PopupAnimation.TranslateFromTop)
                    .asCustom(jurisdictionDialog)
                    .J()
            }
        }
    }

    fun dismissPopup() {
        // Does nothing if no dialog has been created yet.
        jurisdictionDialog?.o()
    }

    /**
     * The user id comes from the in-memory user, then USER_ID_CACHE, then the BASE_INFO_BEAN JSON
     * parsed on IO, which also refills UserManager. A parse failure leaves the id empty. When
     * USER_ID_CACHE has a value, userInfo stays null but that id is used.
     */
    fun loginIm(navigateHome: Boolean = true, onLoginSuccess: () -> Unit = {}, fromLogin: Boolean = false, isNewLogin: Boolean = false, imSign: String = "") {
        scope.launch {
            var userInfo: UserBaseInfoResponse? = UserManager.instance.userInfo
            var userId: String = ""
            if (userInfo == null) {
                userId = MmkvUtil.getShardedString("USER_ID_CACHE", "") ?: ""
                if (userId.isEmpty()) {
                    withContext(Dispatchers.IO) {
                        runCatching {
                            val userBeanString = MmkvUtil.getShardedString("BASE_INFO_BEAN", "")
                            if (!userBeanString.isNullOrEmpty()) {
                                val jsonAdapter: JsonAdapter<UserBaseInfoResponse?> =
                                    JsonUtil.moshi.adapter(object : TypeToken<UserBaseInfoResponse?>() {}.type)
                                userInfo = jsonAdapter.fromJson(userBeanString)
                                UserManager.instance.setUserInfo(userInfo)
                                userId = UserManager.instance.userInfo?.uid ?: ""
                            }
                        }.onFailure {
                            userId = ""
                        }
                    }
                }
            } else {
                userId = userInfo?.uid ?: ""
            }
            // A non-empty imSign argument takes priority; otherwise the stored IM_SIG is used.
            var userSig: String? = imSign
            if (userSig.isNullOrEmpty()) {
                userSig = MmkvUtil.getShardedString("IM_SIG", "")
            }

            // Login starts only with both values present and the SDK neither logging in nor logged
            // in, so a second call while the first is pending skips login but still runs the
            // navigation below.
            if (!userSig.isNullOrEmpty() && !userId.isNullOrEmpty() && V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINING && V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
                V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
                    override fun onSuccess() {
                        // Metric 52 gets "2" for a new login and "1" for a restored one.
                        if (isNewLogin){
                            ErrorReporter.report(52, value = "2")
                        }else{
                            ErrorReporter.report(52, value = "1")
                        }
                        LogUploader.log(LogType.room,"Im_Login_OnSuccess")
                        serverTime = V2TIMManager.getInstance().serverTime
                        LiveEventBus.get<Boolean>("IM_LOGIN_SUCCESS").post(true)
                        //注册推送
                        registerPush()
                    }

                    override fun onError(code: Int, desc: String?) {
                        LogUploader.log(LogType.room,"Im_Login_OnError code:$code")
                        // Only callers that stay on the current screen get the GET_IM_SIGN event
                        // after a failure.
                        if (!navigateHome) {
                            LiveEventBus.get<Boolean>("GET_IM_SIGN").post(true)
                        }
                        // With fromLogin, an error code of 123 is reported as "login:123";
                        // otherwise it is reported as "123".
                        ErrorReporter.report(34, (if (fromLogin) "login:" else "") + code, "2")
                    }
                })
            }
            // The navigation does not wait for the asynchronous IM login result.
            if (navigateHome) {
                val tempStack = ActivityStack.getInstance().popAllActivities()
                // The old activities are popped first but finished only after the home route is
                // requested inside the config callback. greenChannel skips ARouter interceptors,
                // and withTransition(0, 0) turns off the animation.
                CommonConfigManager.loadAppConfig(callback = {
                    ARouter.getInstance().build("/home/homePage").withTransition(0, 0).greenChannel().navigation(this@BaseApplication)
                    ActivityStack.getInstance().finishActivities(tempStack)
                    onLoginSuccess()
                })
            }

        }
    }
}
