/*
 * Wraps the process-wide Zego Express engine for one room session: setupEngine gets the engine,
 * creating it from push config only when none exists, registers an event handler, applies fixed
 * audio processing settings and sets reconnect timeouts from cached app config. Room and publisher
 * callbacks become calls on the optional eventListener, and stream additions or removals also
 * reach the overridable onRoomStreamChanged hook. The other methods forward publishing, playback,
 * preview, device and mute calls to engine, and do nothing while engine is null. loginRoom records
 * roomId for logoutRoom, and release tears down preview, publishing, playback of streamId, the
 * handler, the room and the video process handler, in that order.
 */
package app.vga

import android.view.TextureView
import app.log.LogType
import app.log.LogUploader
import app.user.CommonConfigManager
import app.util.PushConfig
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.manager.zego.FaceunityManager
import com.garrovia.chat.common.manager.zego.TTZegoEventListener
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoAECMode
import im.zego.zegoexpress.constants.ZegoANSMode
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCDNConfig
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoEngineConfig
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoPlayerConfig
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import java.util.ArrayList
import org.json.JSONObject

open class ZegoEngineManager2 {

    /**
     * Null until setupEngine runs, and every wrapper uses a safe call, so calls made before setup
     * are skipped without error.
     */
    @JvmField
    var engine: ZegoExpressEngine? = null
    /**
     * Read by release, which stops playback of this stream; a null value is ignored there.
     */
    var streamId: String? = null
    /**
     * Set by loginRoom and read by logoutRoom, so logout always targets the room most recently
     * passed to loginRoom.
     */
    var roomId = ""
    /**
     * Only used when setupEngine is called with enableFaceunity set; if it is null, no face
     * processing is attached.
     */
    var faceunityManager: FaceunityManager? = null
    open var eventListener: TTZegoEventListener? = null

    companion object {
        /**
         * 第一次初始化 Engine
         */
        fun createEngine2(): ZegoExpressEngine {
            // The profile takes the app id and sign from PushConfig; the null passed as event
            // handler is why registerEventHandler attaches one separately after setup.
            val engineProfile = ZegoEngineProfile()
            PushConfig.instance.apply {
                engineProfile.appID = appIdLong
                engineProfile.appSign = appSecret
                // 通用场景
                engineProfile.scenario = ZegoScenario.GENERAL
            }
            // 用于 Android 平台传递应用上下文，传递 Application 对象。
            engineProfile.application = BaseApplication.instance
            return ZegoExpressEngine.createEngine(engineProfile, null)
        }
    }

    open fun setupEngine(enableFaceunity: Boolean = false) {
        // An engine already created in the process is reused, so calling setupEngine again does
        // not create a second one.
        engine = ZegoExpressEngine.getEngine() ?: createEngine2()

        // Must follow the assignment above, because registerEventHandler does nothing while engine
        // is null.
        registerEventHandler()

        engine?.apply {
            if (enableFaceunity) {
                faceunityManager?.initZegoProcessing(this)
            }

            // 设置采集音量
            setCaptureVolume(100)
            // 开启回声消除（AEC）
            enableAEC(true)
            // 设置耳机回声消除状态
            enableHeadphoneAEC(true)
            // 设置回声消除的模式
            setAECMode(ZegoAECMode.MEDIUM)
            // 开启自动增益控制
            enableAGC(true)
            // 开启噪声抑制
            enableANS(true)
            // 开启瞬态噪声抑制
            enableTransientANS(true)
            // 设置噪声抑制的模式
            setANSMode(ZegoANSMode.SOFT)
            // 设置音频路由到扬声器
            setAudioRouteToSpeaker(true)
        }

        // A positive cached zegoTimeoutDuration wins, otherwise "15" is used; for example a cached
        // 30 gives "30", while 0, a negative value or no cached config gives "15".
        val cachedAppConfig = CommonConfigManager.loadCachedAppConfig()
        val retryTimeStr =
            if (cachedAppConfig != null && cachedAppConfig.zegoTimeoutDuration > 0) {
                cachedAppConfig.zegoTimeoutDuration.toString()
            } else {
                "15"
            }
        // The same string is applied to both the room and the stream reconnect time.
        ZegoExpressEngine.setEngineConfig(ZegoEngineConfig().apply {
            // room_retry_time：房间断线重试时长（单位：秒）
            advancedConfig.put("room_retry_time", retryTimeStr)
            // av_retry_time：音视频流断线重试时长（单位：秒）
            advancedConfig.put("av_retry_time", retryTimeStr)
        })

    }

    fun registerEventHandler() {
        engine?.setEventHandler(object : IZegoEventHandler() {
            /**
             * 房间连接状态更新回调。
             */
            override fun onRoomStateUpdate(
                roomID: String?,
                state: ZegoRoomState?,
                errorCode: Int,
                extendedData: JSONObject?
            ) {
                LogUploader.log(LogType.room, "zego onRoomStateUpdate state:$state")
                // A null state falls into the empty else branch, and a CONNECTED update with a
                // nonzero code notifies no success.
                when (state) {
                    ZegoRoomState.DISCONNECTED -> {
                        if (errorCode != 0) {
                            eventListener?.onRoomDisconnected(errorCode)
                        }
                    }

                    ZegoRoomState.CONNECTING -> {
                        if (errorCode != 0) {
                            eventListener?.onRoomConnecting(errorCode)
                        }
                    }

                    ZegoRoomState.CONNECTED -> {
                        if (errorCode == 0) {
                            eventListener?.onRoomLoginSuccess()
                        }
                    }

                    else -> {

                    }
                }

                // This runs after the when, so a nonzero code in any state also reports a failed
                // login; a DISCONNECTED update with code 5 calls onRoomDisconnected(5) and then
                // onLoginRoomFailed(5).
                if (errorCode != 0) {
                    eventListener?.onLoginRoomFailed(errorCode)
                }
            }

            /**
             * 房间内的推流状态更新回调。
             */
            override fun onPublisherStateUpdate(
                streamID: String?,
                state: ZegoPublisherState?,
                errorCode: Int,
                extendedData: JSONObject?
            ) {
                LogUploader.log(LogType.room, "zego onPublisherStateUpdate state:${state?.value()}")
                // Only failures are forwarded; successful publisher state changes are just logged.
                if (errorCode != 0) {
                    eventListener?.onPublishFailed(errorCode)
                }
            }

            /**
             * 房间内流新增或删除的回调。
             */
            override fun onRoomStreamUpdate(
                roomID: String?,
                updateType: ZegoUpdateType?,
                streamList: ArrayList<ZegoStream>?,
                extendedData: JSONObject?
            ) {
                LogUploader.log(LogType.room, "zego onRoomStreamUpdate state:${updateType?.value()}")

                // The listener is notified first, then the subclass hook, with the same arguments.
                eventListener?.onRoomStreamUpdate(
                    roomID, updateType, streamList, extendedData
                )

                onRoomStreamChanged(
                    roomID, updateType, streamList, extendedData
                )
            }
        })
    }

    /**
     * Empty by default; subclasses override it to react to streams being added to or removed from
     * the room.
     */
    open fun onRoomStreamChanged(
        roomID: String?,
        updateType: ZegoUpdateType?,
        streamList: ArrayList<ZegoStream>?,
        extendedData: JSONObject?
    ) {

    }

    /**
     * 开始推流
     * @param streamId 流id
     */
    open fun startPublishing(
        streamId: String?, channel: ZegoPublishChannel = ZegoPublishChannel.MAIN,
        url: String? = null
    ) {
        // Direct-to-CDN publishing is turned on before the stream starts; stopPublishing turns it
        // off again.
        if (url != null) {
            val cdnConfig = ZegoCDNConfig()
            cdnConfig.url = url
            engine?.enablePublishDirectToCDN(true, cdnConfig)
        }

        // 开始推流
        engine?.startPublishingStream(
            streamId,
            channel
        )
    }

    open fun stopPublishing() {
        engine?.stopPublishingStream()
        // Passing an empty config with false resets the CDN mode that startPublishing enables when
        // a url is given.
        engine?.enablePublishDirectToCDN(false, ZegoCDNConfig())
    }

    /**
     * 开始播放远端流
     */
    open fun startPlayingStream(
        streamID: String?,
        playView: TextureView? = null,
        zegoCDNConfig: String? = null
    ) {
        // Without a view the canvas stays null, and that null is what reaches the engine.
        val canvas = playView?.let {
            ZegoCanvas(playView).apply {
                viewMode = ZegoViewMode.ASPECT_FILL
            }
        }

        // With a CDN url the stream plays through a player config holding that url, and the early
        // return keeps the plain call below from also running.
        if (zegoCDNConfig != null) {
            val playerConfig = ZegoPlayerConfig().apply {
                cdnConfig = ZegoCDNConfig().apply { url = zegoCDNConfig }
            }
            engine?.startPlayingStream(streamID, canvas, playerConfig)
            return
        }

        engine?.startPlayingStream(
            streamID,
            canvas
        )
    }

    /**
     * 更新拉流视频编码位置
     */
    open fun updatePlayingView(
        streamID: String,
        playView: TextureView? = null,
        zegoCDNConfig: String? = null
    ) {
        // The new view takes effect by calling startPlayingStream again for the same stream.
        startPlayingStream(streamID, playView, zegoCDNConfig)
    }

    /**
     * 停止拉流
     */
    open fun stopPlayingStream(streamID: String?) {
        // Null ids are skipped rather than passed to the engine.
        if (streamID != null) {
            engine?.stopPlayingStream(streamID)
        }
    }

    /**
     * 开启本地预览
     */
    open fun startPreview(canvas: TextureView, channel: ZegoPublishChannel = ZegoPublishChannel.MAIN) {
        // The view is wrapped in an ASPECT_FILL canvas, the same mode used for remote playback.
        engine?.startPreview(
            ZegoCanvas(canvas).apply {
                viewMode = ZegoViewMode.ASPECT_FILL
            },
            channel
        )
    }

    open fun enablePreview(enable: Boolean) {
        if (enable) {
            // These calls pass no canvas or channel, unlike startPreview and stopPreview.
            engine?.startPreview()
        } else {
            engine?.stopPreview()
        }
    }

    /**
     * 更新预览
     */
    open fun updatePreview(canvas: TextureView, channel: ZegoPublishChannel = ZegoPublishChannel.MAIN) {
        // Identical to startPreview; the preview is started again with the new view.
        engine?.startPreview(
            ZegoCanvas(canvas).apply {
                viewMode = ZegoViewMode.ASPECT_FILL
            },
            channel
        )
    }

    open fun stopPreview(channel: ZegoPublishChannel = ZegoPublishChannel.MAIN) {
        engine?.stopPreview(channel)
    }

    open fun loginRoom(roomId: String, userId: String?) {
        // roomId is stored even when engine is null, so a later logoutRoom still uses this id.
        this.roomId = roomId
        engine?.apply {
            loginRoom(
                roomId,
                ZegoUser(userId),
                null
            ) { errorCode, extendedData ->
                LogUploader.log(
                    LogType.room,
                    "loginRoom code：$errorCode, data：$extendedData"
                )
            }
        }
    }

    /**
     * 释放引擎
     */
    open fun release() {
        // Local media is stopped before the handler is removed and the room is left.
        stopPreview()
        stopPublishing()
        stopPlayingStream(streamId)

        // Clearing the handler before logoutRoom means room state updates caused by the logout do
        // not reach eventListener.
        engine?.setEventHandler(null)
        logoutRoom()
        engine?.setCustomVideoProcessHandler(null)
    }

    /**
     * Empty hook for subclasses.
     */
    open fun reset() {

    }

    open fun setUseFrontCamera(use: Boolean) {
        engine?.useFrontCamera(use)
    }

    open fun enableCamera(enable: Boolean) {
        engine?.enableCamera(enable)
    }

    /**
     * Defaults to an interval of 2000 ms between sound level reports.
     */
    open fun startSoundLevelMonitor(interval: Int = 2000) {
        engine?.startSoundLevelMonitor(interval)
    }

    open fun logoutRoom() {
        engine?.apply {
            // Uses the roomId saved by loginRoom.
            logoutRoom(roomId) { code, extendedData ->
                LogUploader.log(
                    LogType.room,
                    "logoutRoom code：$code, data：$extendedData"
                )
            }
        }
    }

    open fun setSpeakerMuted(mute: Boolean) {
        engine?.muteSpeaker(mute)
    }

    open fun setMicrophoneMuted(mute: Boolean) {
        engine?.muteMicrophone(mute)
    }

    open fun destroy() {
        // Only calls release; the engine reference is kept, so setupEngine can reuse the engine
        // afterwards.
        release()
    }

    open fun setAudioRouteToSpeaker(defaultToSpeaker: Boolean) {
        engine?.setAudioRouteToSpeaker(defaultToSpeaker)
    }

    open fun setPlayVolume(streamID: String?, volume: Int) {
        // Forwards the volume unchanged.
        engine?.setPlayVolume(streamID, volume)
    }

    open fun setDummyCaptureImagePath(path: String, channel: ZegoPublishChannel) {
        // Forwards the image path and channel unchanged.
        engine?.setDummyCaptureImagePath(path, channel)
    }
}
