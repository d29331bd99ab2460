/*
 * Manages one audio or video call session on top of a Zego engine wrapper. createCallingRoom or
 * createCalledRoom sends callBean to the repository, and a successful reply builds the engine,
 * stores roomResponse and notifies observers through LiveEventBus. Engine callbacks then publish
 * the local stream after room login and report peer streams or exits as further bus events.
 * Subclasses decide whether this side is the caller and what happens once the room exists. Preview
 * and mute controls do nothing until initZegoRoom has created zegoManager.
 */
package app.vga

import android.os.SystemClock
import android.view.TextureView
import app.media.AudioPlayer
import app.log.LogType
import app.log.LogUploader
import app.topup.VideoChatRepository
import app.user.UserManager
import app.viewscope.launchApi
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.manager.zego.FaceunityManager
import com.garrovia.chat.common.manager.zego.TTZegoEventListener
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.CreateRoomResponse
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoStream
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Subclasses supply isCaller, which picks the engine setup and whether beauty processing is
 * attached, and onCallConnected, which runs after a room is created successfully.
 */
abstract class BaseVgaManager {

    /**
     * Every launchApi call and the answerOrHangup request run in this main-thread coroutine scope.
     */
    val scope = MainScope()

    val roomApi by lazy { VideoChatRepository() }

    val faceunityManager by lazy { FaceunityManager() }

    /**
     * The stream fields below are filled by onStreamAdded when the peer's stream first appears.
     */
    var streamPublished = false
    var streamId: String? = null
    var streamStartTime: Long = 0L
    /**
     * Set to true only after the server accepts callTimeOut.
     */
    var timedOut = false

    /**
     * Stays null until a room is created successfully, and each initZegoRoom call replaces it.
     */
    var zegoManager: ZegoEngineManager2? = null
    var connected = false

    var callBean: AudioVideoCallBean? = null

    var roomResponse: CreateRoomResponse? = null

    /**
     * The remote view is bound only when streamId is already known, so calling this before the
     * peer's stream arrives updates just the local preview.
     */
    fun startPreviews(local: TextureView, remote: TextureView) {
        zegoManager?.updatePreview(local)
        startRemotePreview(streamId, remote)
    }

    fun startLocalPreview(local: TextureView) {
        zegoManager?.startPreview(local)
    }

    fun playStream(streamId: String?) {
        zegoManager?.startPlayingStream(streamId)
    }

    fun startRemotePreview(streamId: String?, remote: TextureView) {
        streamId?.let {
            zegoManager?.updatePlayingView(it, remote)
        }
    }

    fun setAudioMuted(muted: Boolean) {
        zegoManager?.setAudioRouteToSpeaker(muted)
    }

    fun setCameraEnabled(enabled: Boolean) {
        zegoManager?.enableCamera(enabled)
    }

    fun setMicMuted(muted: Boolean) {
        zegoManager?.setMicrophoneMuted(muted)
    }

    fun setSpeakerMuted(muted: Boolean) {
        zegoManager?.setSpeakerMuted(muted)
    }

    fun setRemoteMuted(muted: Boolean) {
        zegoManager?.setSpeakerMuted(muted)
    }

    /**
     * Stops the audio player and local publishing, and swallows any exception after printing it so
     * teardown code that calls this keeps running.
     */
    fun stopZegoRoom() {
        try {
            AudioPlayer.instance.stop()
            zegoManager?.stopPublishing()

            LogUploader.log(LogType.room, "zego stopPullPushExitRoom")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when callBean is null. The response is handled by handleCreateRoomResponse
     * whether it succeeds or fails.
     */
    fun createCallingRoom(type: String) {
        callBean?.let { bean ->
            launchApi(scope, {
                roomApi.createCallingRoom(type, bean)
            }, {
                LogUploader.log(LogType.room, "zego createCallingRoom type: $type")
                handleCreateRoomResponse(it)
            })
        }
    }

    fun createCalledRoom(type: String) {
        callBean?.let { bean ->
            launchApi(scope, {
                roomApi.createCalledRoom(type, bean)
            }, {
                LogUploader.log(LogType.room, "zego createCalledRoom type: $type")
                handleCreateRoomResponse(it)
            })
        }
    }

    /**
     * Returns at once if no room was created. On success it posts the response data, not the whole
     * response, to CALL_TIMEOUT_KEY.
     */
    fun callTimeOut() {
        val res = roomResponse ?: return
        launchApi(scope, {
            roomApi.audioCallTimeOut(res.roomId)
        }, {
            LogUploader.log(LogType.room, "zego callTimeOut")
            timedOut = true
            LiveEventBus.get<Any>(LiveEventKeys.CALL_TIMEOUT_KEY).post(it.data)
        })
    }

    fun refuseAnswer() {
        val res = roomResponse ?: return
        launchApi(scope, {
            roomApi.audioRefuseAnswer(res.roomId)
        }, {
            LogUploader.log(LogType.room, "zego refuseAnswer")
            LiveEventBus.get<ApiResponse<Any>>(LiveEventKeys.REFUSE_ANSWER_KEY).post(it)
        })
    }

    /**
     * The ids are passed even when roomResponse is null, so they may be null. The request's result
     * is ignored.
     */
    fun answerOrHangup(answerType: Int) {
        LogUploader.log(LogType.room, "zego answerOrHangup type: $answerType")
        scope.launch {
            roomApi.answerOrHangup(roomResponse?.roomId, roomResponse?.streamId, answerType)
        }
    }

    abstract fun isCaller(): Boolean

    abstract fun onCallConnected()

    /**
     * The engine is built before roomResponse is stored, and the listener reads roomResponse only
     * when events arrive, so it sees the stored room. A call bean of type 3 answers automatically
     * with answer type 1. A failed reply posts to the same key without creating an engine.
     */
    private fun handleCreateRoomResponse(response: ApiResponse<CreateRoomResponse>) {
        if (response.isSuccess) {
            initZegoRoom(isCaller())
            roomResponse = response.data

            LiveEventBus.get<ApiResponse<CreateRoomResponse>>(LiveEventKeys.CREATE_ROOM_KEY).post(response)
            val shouldAnswer = callBean?.type?.toInt() == 3
            if (shouldAnswer) answerOrHangup(1)
            onCallConnected()
        } else {
            LiveEventBus.get<ApiResponse<CreateRoomResponse>>(LiveEventKeys.CREATE_ROOM_KEY).post(response)
        }
    }

    /**
     * The beauty manager is attached only on the caller's side, and it is attached before
     * setupEngine runs.
     */
    fun initZegoRoom(isCaller: Boolean) {
        zegoManager = ZegoEngineManager2().also {
            if (isCaller) it.faceunityManager = faceunityManager
        }
        zegoManager?.setupEngine(isCaller)
        zegoManager?.eventListener = object : TTZegoEventListener{
            // Publishes under the server-assigned stream id only after login succeeds, then
            // signals PUSH_STREAM_KEY.
            override fun onRoomLoginSuccess() {
                zegoManager?.startPublishing(roomResponse?.streamId)
                LiveEventBus.get<Boolean>(LiveEventKeys.PUSH_STREAM_KEY).post(true)
            }

            override fun onRoomStreamUpdate(
                roomID: String?,
                updateType: ZegoUpdateType?,
                streamList: ArrayList<ZegoStream>?,
                extendedData: JSONObject?
            ) {
                // Ignores other rooms and this side's own stream. For example, if the room has own
                // stream s1 and an added update lists [s1, s2], only s2 reaches onStreamAdded and
                // ADD_STREAM_KEY.
                if (roomID == roomResponse?.roomId) {
                    streamList?.forEach { stream ->
                        if (stream.streamID != roomResponse?.streamId) {
                            // type 0: the peer's stream was added; otherwise signal a room exit
                            if (updateType?.value() == 0) {
                                onStreamAdded(stream.streamID)
                                LiveEventBus.get<String>(LiveEventKeys.ADD_STREAM_KEY)
                                    .post(stream.streamID)
                            } else {
                                LiveEventBus.get<Boolean>(LiveEventKeys.EXIT_ROOM_KEY)
                                    .post(true)
                            }
                        }
                    }
                }
            }

            // Posts false, while a non-add update for a peer stream posts true on the same key.
            override fun onRoomDisconnected(errorCode: Int) {
                LiveEventBus.get<Boolean>(LiveEventKeys.EXIT_ROOM_KEY)
                    .post(false)
            }
        }
    }

    /**
     * Returns if no room exists yet. The user id may be null when no user info is loaded.
     */
    fun loginZegoRoom() {
        val roomId = roomResponse?.roomId ?: return
        zegoManager?.loginRoom(roomId, UserManager.instance.userInfo?.uid)
    }

    /**
     * Stops the audio player and records the peer stream both here and on the engine, so a later
     * startPreviews can bind the remote view. The start time comes from the monotonic clock, which
     * wall-clock changes do not affect.
     */
    open fun onStreamAdded(streamId: String) {
        streamPublished = true
        AudioPlayer.instance.stop()
        this.streamId = streamId
        zegoManager?.streamId = streamId
        streamStartTime = SystemClock.elapsedRealtime()
    }

    /**
     * Sets the speaker to unmuted and routes audio to the speaker, a no-op before an engine
     * exists.
     */
    fun resetMediaState() {
        zegoManager?.setSpeakerMuted(false)
        zegoManager?.setAudioRouteToSpeaker(true)
    }
}
