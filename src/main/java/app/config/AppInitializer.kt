/*
 * Brings up the app's libraries and SDKs in two stages, keyed on the stored protocol-agreed flag.
 * initCore runs at startup: it always sets up the screen, resource, refresh, network and
 * preference helpers, and starts the device-reading SDKs only if the protocol was already agreed.
 * initDeferred starts the same SDKs once the user agrees and records the agreement, so any later
 * call just runs its callback. needsDeferredInit is set by initCore and read by
 * resumeDeferredInit, so initCore must run first.
 */
package app.config

import android.app.Application
import android.os.Build
import com.alibaba.security.realidentity.RPVerify
import com.alipay.face.api.ZIMFacade
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.manager.zego.FaceunityManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView
import app.log.AppLogger
import app.log.ErrorReporter
import app.log.LogType
import app.log.LogUploader
import app.ui.refresh.RefreshManager
import app.user.AliLoginViewModel
import app.user.CommonConfigManager
import app.user.LoginManager
import app.user.NotificationHelper
import app.user.SdkInitializer
import app.user.UserManager
import app.util.NetworkInit
import app.util.PushConfig
import app.util.ResUtil
import app.util.ScreenUtil
import app.util.SpUtil
import app.util.SvgaUtil
import app.util.ThirdPartyInit
import app.util.WatchManUtil
import com.garrovia.chat.common.manager.zego.ZegoEngineManager
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

object AppInitializer {
    
    /**
     * True when no user was logged in at the moment initCore ran; it stays false if initCore was
     * never called.
     */
    var needsDeferredInit = false

    fun initCore(context: Application) {
        try {
            ErrorReporter.report(1)
            needsDeferredInit = !LoginManager.isLoggedIn()
            ScreenUtil.init(context)
            ResUtil.init(context)
            RefreshManager.setup()
            NetworkInit.init(context)
            SdkInitializer.init(context)
            SpUtil.getSharedPreferences(context)

            // On a launch before agreement none of these SDKs start here; initDeferred starts them
            // instead.
            if (AppConfig.isProtocolAgreed()) {
                ThirdPartyInit.init(context)
                NotificationHelper.createNotificationChannel()
                WatchManUtil.initialize(context)
                initTbsSettings()
                RPVerify.init(context)
                ZIMFacade.install(context)
                FaceunityManager.initFaceunity(context)
                initImSdk(context)
                ZegoEngineManager.createVideoZegoEngine()
                initCrashReport(context)
                CommonConfigManager.reportLaunchStage(CommonConfigManager.LaunchStage.START)
            }

            SvgaUtil.init(context)
        } catch (e: Throwable) {
            // A failure at any step skips every later step, SvgaUtil.init included, and is only
            // printed, so startup carries on partly initialized.
            e.printStackTrace()
        }
    }

    fun resumeDeferredInit(context: Application) {
        // Only users who were logged out when initCore ran get senior collection switched on;
        // otherwise the call does nothing.
        if (needsDeferredInit) {
            WatchManUtil.setSeniorCollectEnabled(true)
        }
    }

    /**
     * Reads the process's command line from /proc and trims it; cmdline ends in NUL characters,
     * which are <= ' ' and so are trimmed from the ends as well.
     */
    fun getProcessName(): String {
        try {
            val reader = BufferedReader(FileReader(File("/proc/${android.os.Process.myPid()}/cmdline")))
            val extraSpace = reader.readLine()
            var startIndex = 0
            var endIndex = extraSpace.length - 1
            var inToken = false

            // trims characters <= ' ' from both ends
            while (startIndex <= endIndex) {
                // Example: for " app\0\0", startIndex moves to 1 at 'a', then endIndex steps back
                // from 5 to 3 at the last 'p', giving "app". A line of only blanks leaves
                // startIndex past endIndex and yields an empty string.
                val isSpace = extraSpace[if (inToken) endIndex else startIndex] <= ' '
                if (!inToken) {
                    if (!isSpace) {
                        inToken = true
                    } else {
                        startIndex++
                    }
                } else {
                    if (!isSpace) break
                    endIndex--
                }
            }
            val processName = extraSpace.subSequence(startIndex, endIndex + 1).toString()
            reader.close()
            return processName
        } catch (e: Exception) {
            // If the file cannot be read, or readLine returns null, the fallback equals the name
            // isMainProcess compares with, so the caller counts as the main process.
            e.printStackTrace()
            return "com.example.app"
        }
    }

    fun isMainProcess(): Boolean {
        return "com.example.app" == getProcessName()
    }

    fun onAppStart(app: Application) {
    }

    fun initDeferred(context: Application, onFinished: () -> Unit = {}) {
        // setProtocolAgreed(true) runs before the SDK calls below, so a second call takes the else
        // branch and only runs onFinished, even if a later step here threw.
        if (!AppConfig.isProtocolAgreed()) {
            ThirdPartyInit.init(context)
            NotificationHelper.createNotificationChannel()
            AppConfig.setProtocolAgreed(true)
            SdkInitializer.init(context)
            WatchManUtil.initialize(context)
            initTbsSettings()
            // onFinished is handed to AliLoginViewModel as its completion callback instead of
            // being called here; the else branch calls it at once.
            AliLoginViewModel().init(BaseApplication.instance) {
                onFinished()
            }
            CommonConfigManager.reportLaunchStage(CommonConfigManager.LaunchStage.AUTHORIZE)
            RPVerify.init(context)
            ZIMFacade.install(context)
            FaceunityManager.initFaceunity(context)
            initImSdk(context)
            ZegoEngineManager.createVideoZegoEngine()
            initCrashReport(context)
        } else {
            onFinished()
        }
    }

    fun initCrashReport(app: Application) {
        val strategy = CrashReport.UserStrategy(app)
        strategy.setCrashHandleCallback(X5CrashCallback(app))
        // Upload of crash data is delayed by 20000 ms, that is 20 seconds.
        strategy.setAppReportDelay(20000L)
        CrashReport.initCrashReport(app, AppKeys.CRASH_APP_ID, false, strategy)
        CrashReport.setDeviceId(app, CommonConfigManager.pushDeviceToken)
        CrashReport.setDeviceModel(app, Build.MODEL)
        CrashReport.setAppChannel(app, AppConfig.getChannel())
        CrashReport.setAppVersion(app, "4.2.3")
        CrashReport.setAppPackage(app, "com.example.app")
        // Builds from the guanbao channel report as development devices; every other channel
        // reports as a normal device.
        CrashReport.setIsDevelopmentDevice(app, AppConfig.isGuanbao())
        UserManager.instance.refreshUserInfo()
    }

    fun initTbsSettings() {
        val settings = HashMap<String, Any>()
        settings["use_speedy_classloader"] = true
        settings["use_dexloader_service"] = true
        QbSdk.initTbsSettings(settings)
    }

    fun initImSdk(app: Application) {
        val config = V2TIMSDKConfig()
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_NONE)
        // PushConfig.getProjectId() must be a decimal integer string: toInt() throws otherwise,
        // which initCore catches but initDeferred does not.
        V2TIMManager.getInstance().initSDK(
            app,
            PushConfig.getProjectId().toInt(),
            config,
            ImSdkListener()
        )
    }

    private class X5CrashCallback(private val app: Application) : CrashReport.CrashHandleCallback() {

        override fun onCrashHandleStart(
            crashType: Int,
            errorType: String?,
            errorMessage: String?,
            errorStack: String?
        ): MutableMap<String, String> {
            val map = LinkedHashMap<String, String>()
            // The X5 WebView's crash details go with each crash report under the x5crashInfo key.
            map["x5crashInfo"] = WebView.getCrashExtraMessage(app)
            return map
        }

        override fun onCrashHandleStart2GetExtraDatas(
            crashType: Int,
            errorType: String?,
            errorMessage: String?,
            errorStack: String?
        ): ByteArray? {
            return try {
                "Extra data.".toByteArray(Charsets.UTF_8)
            } catch (e: Exception) {
                null
            }
        }
    }

    private class ImSdkListener : V2TIMSDKListener() {

        /**
         * Connection results are re-posted as Boolean LiveEventBus events, so any observer of
         * IM_CONNECT_FAILED or IM_CONNECT_SUCCESS can react.
         */
        override fun onConnectFailed(code: Int, error: String?) {
            LogUploader.log(LogType.chat, "Im_Init_onConnectFailed-->code:$code,error:$error")
            LiveEventBus.get<Boolean>("IM_CONNECT_FAILED").post(true)
        }

        override fun onConnectSuccess() {
            LogUploader.log(LogType.chat, "Im_Init_onConnectSuccess")
            LiveEventBus.get<Boolean>("IM_CONNECT_SUCCESS").post(true)
        }

        /**
         * Being kicked offline and an expired user signature are handled the same way: both are
         * logged as errors and end the IM session through LoginManager.logoutIm(true).
         */
        override fun onKickedOffline() {
            LogUploader.log(LogType.chat, "Im_Init_onKickedOffline")
            AppLogger.logError("logout", "onKickedOffline")
            LoginManager.logoutIm(true)
        }

        override fun onUserSigExpired() {
            LogUploader.log(LogType.chat, "Im_Init_onUserSigExpired")
            AppLogger.logError("logout", "onUserSigExpired")
            LoginManager.logoutIm(true)
        }

        override fun onConnecting() {
            LogUploader.log(LogType.chat, "Im_Init_onConnecting")
        }
    }
}
