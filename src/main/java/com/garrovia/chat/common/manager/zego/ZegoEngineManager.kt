/*
 * Creates and tunes the ZegoExpressEngine used for calls, logs users into rooms and uploads SDK
 * logs. createVideoZegoEngine fills a profile from PushConfig and the application, turns on echo
 * cancellation, gain control and noise suppression, takes the retry time from the cached app
 * config, and only then stores the engine in zegoExpressEngine. loginRoom works on an engine
 * passed in by the caller. upLoadLog builds its own engine the same way, uploads logs and may
 * destroy that engine in the upload callback.
 */
package com.garrovia.chat.common.manager.zego

import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.AppConfigBean
import com.garrovia.chat.common.util.AppToast
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoAECMode
import im.zego.zegoexpress.constants.ZegoANSMode
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.entity.ZegoEngineConfig
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoUser
import app.log.LogType
import app.log.LogUploader
import app.user.CommonConfigManager
import app.user.UserManager
import app.util.PushConfig

object ZegoEngineManager {
    /**
     * Set only by createVideoZegoEngine; upLoadLog never updates it.
     */
    var zegoExpressEngine: ZegoExpressEngine? = null


    /**
     * 用户未加载且未启用聊天时销毁引擎
     */
    private fun destroyEngineWithUpload() {
        // The engine is destroyed only when both checks are false, so a loaded user or an enabled
        // chat keeps it alive.
        if (!UserManager.instance.isAlreadyLoaded() && !UserManager.instance.isChatEnabled()) {
            ZegoExpressEngine.destroyEngine(null)
        }
    }

    /**
     * 创建引擎
     */
    fun createVideoZegoEngine(): ZegoExpressEngine {
        // 通过 appID 和 appSign 创建 ZegoExpressEngine 单例对象
        val profile: ZegoEngineProfile = ZegoEngineProfile()
        profile.appID = PushConfig.appIdLong
        profile.appSign = PushConfig.appSecret
        profile.scenario = ZegoScenario.GENERAL
        profile.application = BaseApplication.instance
        // With a null handler, no engine events reach this object.
        val engine: ZegoExpressEngine = ZegoExpressEngine.createEngine(profile, null /* IZegoEventHandler */)

        // 开启回音消除
        engine.enableAEC(true)
        // 使用耳机时也开启回音消除
        engine.enableHeadphoneAEC(true)
        // 设置回音消除模式
        engine.setAECMode(ZegoAECMode.MEDIUM)
        // 开启自动增益
        engine.enableAGC(true)
        // 开启自动降噪
        engine.enableANS(true)
        // 开启瞬态噪声抑制
        engine.enableTransientANS(true)
        // 设置噪声抑制模式
        engine.setANSMode(ZegoANSMode.SOFT)


        //设置连接retry_time
        var retryTime = "15"
        // Example: a cached zegoTimeoutDuration of 30 gives "30", while zero, a negative value or
        // no cached config keeps "15".
        val appConfig: AppConfigBean? = CommonConfigManager.loadCachedAppConfig()
        if (appConfig != null && appConfig.zegoTimeoutDuration  > 0) {
            retryTime = appConfig.zegoTimeoutDuration.toString()
        }
        val engineConfig = ZegoEngineConfig()
        // Room and audio-video stream retry use the same value, and the SDK takes it as a string.
        engineConfig.advancedConfig["room_retry_time"] = retryTime
        engineConfig.advancedConfig["av_retry_time"] = retryTime
        ZegoExpressEngine.setEngineConfig(engineConfig)

        // The field is assigned only after every audio and retry setting above has been applied.
        zegoExpressEngine = engine
        return engine
    }

    /**
     * 登录房间
     * @param roomId 房间id
     */
    fun loginRoom(engine: ZegoExpressEngine, userId: String?, roomId: String) {
        // A null userId is passed to ZegoUser unchanged.
        engine.loginRoom(roomId, ZegoUser(userId))
        LogUploader.log(LogType.room,"loginRoom")
    }

    /**
     * 使用zego上传日志到服务器
     */
    fun upLoadLog() {
        // 通过 appID 和 appSign 创建 ZegoExpressEngine 单例对象
        val profile: ZegoEngineProfile = ZegoEngineProfile()
        profile.appID = PushConfig.appIdLong
        profile.appSign = PushConfig.appSecret
        profile.scenario = ZegoScenario.GENERAL
        profile.application = BaseApplication.instance
        val engine: ZegoExpressEngine = ZegoExpressEngine.createEngine(profile, null /* IZegoEventHandler */)
        // When the upload finishes, the callback runs the conditional teardown whatever errorCode
        // is.
        engine.uploadLog { errorCode: Int ->
            if (errorCode == 0) {
                destroyEngineWithUpload()
            } else {
                destroyEngineWithUpload()
            }
        }
        // The toast appears as soon as the upload is requested, before the callback reports
        // errorCode.
        AppToast.show("异常反馈成功")
    }
}
