/*
 * Holds the home screen's shared state. It opens a Socket.IO connection to the server and routes
 * each pushed message by its numeric code to event-bus topics, dialogs, user-state updates or the
 * paying cache. It also exposes request results as live data. init starts the flow: it loads the
 * app config that sets reviewMode, connects the socket and requests sign-in info. Most load
 * methods run a repository call through launchWithLoading and store the result in a matching
 * live-data field, which is read through its get…Live accessor. setOnlineState and the connect
 * handler share pendingConnect, so an online state requested while disconnected is reported once
 * the socket connects, and onCleared detaches all listeners and closes the socket.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.dialog.DialogLoveConnectLimit
import com.garrovia.chat.common.dialog.FastHeartDialog
import com.garrovia.chat.common.net.entity.AppActivityBean
import com.garrovia.chat.common.net.entity.AppConfigBean
import com.garrovia.chat.common.net.entity.LoveConnectLimitBean
import com.garrovia.chat.common.net.entity.QuitInfoResponse
import com.garrovia.chat.common.net.entity.ReportPayingSocketBean
import com.garrovia.chat.common.net.entity.RewardListResponse
import com.garrovia.chat.common.net.entity.SocketDataBean
import com.garrovia.chat.common.net.entity.SocketIoResponse
import com.garrovia.chat.common.net.entity.TodaySignInRecord
import com.garrovia.chat.common.net.entity.VideoCardResponse
import com.garrovia.chat.common.util.AppToast
import app.config.AppConfig
import app.config.AppConfig2
import app.zenrario.HomeRepository
import app.log.AppLogger
import app.log.LogType
import app.log.LogUploader
import app.user.CommonConfigManager
import app.user.DialogHelper
import app.user.LoginManager
import app.user.MatchState
import app.user.UserInfoViewModel
import app.user.UserManager
import app.user.UserRepository
import app.util.AppEnvChecker
import app.util.DeviceInfo
import app.util.JsonParser
import app.util.JsonUtil
import app.util.MmkvUtil
import app.util.PayTimeHashMap
import com.garrovia.chat.home.ui.home.dialog.User2DiamondDialog
import app.user.ActivityStack
import app.user.RedPacketTaskManager
import io.socket.client.IO
import io.socket.client.Socket
import okhttp3.HttpUrl.Companion.toHttpUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.SingleEventLiveData

/**
 * 首页公共配置管理包括app配置等
 */
class HomeViewModel :BaseViewModel(){
    /**
     * Both repositories are built lazily on first use through getRepository or
     * getActivityRepository, and that one instance is reused for the life of this view model.
     */
    private val repositoryHolder by lazy { HomeRepository() }
    private val activityRepositoryHolder by lazy { UserRepository() }
    private val rewardList = SingleEventLiveData<List<RewardListResponse>>(true)
    private val quitInfo = SingleEventLiveData<QuitInfoResponse>()
    private val videoCard = SingleEventLiveData<VideoCardResponse>()
    /**
     * Built lazily on first access through getSocketDataLive.
     */
    @get:JvmName("socketData") private val socketDataLive by lazy  {  MutableLiveData<SocketDataBean>()  }
    private val signInRecord = SingleEventLiveData<TodaySignInRecord>(true)
    private val appActivity = SingleEventLiveData<AppActivityBean>(true)
    /**
     * Stays null until connectSocket builds a client; while it is null every socketClient?. call
     * in this class does nothing.
     */
    private var socketClient: Socket? = null
    
    /** socket 推送的付费状态，按用户 id 记录 */
    private var payingCache = PayTimeHashMap()
    
    /** 审核模式下不发送支付模式 */
    private var reviewMode = false

    /**
     * Online state last requested while the socket was not connected, or null if none was
     * requested. It is not reset after the connect handler replays it, so every later connect in
     * the foreground sends the same value again.
     */
    private var pendingConnect: Boolean? = null

    /**
     * Both the config load and the sign-in load are asynchronous, so reviewMode stays false until
     * the config callback runs. An amode of 2 sets it to true, and any other value, such as 1,
     * sets it to false.
     */
    fun init(){
        // 根据 app 配置更新审核模式
        CommonConfigManager.loadAppConfig(viewModelScope) { config: AppConfigBean ->
            reviewMode = config.amode == 2
        }
        // socket初始化建立
        connectSocket()
        // 加载签到信息
        loadSignInfo()
    }

    fun connectSocket() {
        // 去连接socket
        try {
            // A null from the store becomes "", so the token parameter is always added to the URL.
            val token = MmkvUtil.getShardedString("LOGIN_TOKEN", "") ?: ""
            val device = DeviceInfo.instance
            // toHttpUrl throws IllegalArgumentException if socketUrl is not a valid http or https
            // URL, and the catch below takes it. OkHttp encodes each query value, and the model
            // value joins the device model and OS version with a slash, as in "ModelX/13".
            val url = AppConfig2.socketUrl.toHttpUrl()
                .newBuilder()
                .addQueryParameter("token", token)
                .addQueryParameter("os", "1")
                .addQueryParameter("osv", AppEnvChecker.versionName)
                .addQueryParameter("channel", AppConfig.getChannel())
                .addQueryParameter("model", "${device.getModel()}/${device.getOsVersion()}")
                .toString()
            // After a drop, Socket.IO retries starting at a 2000 ms delay that grows to at most
            // 10000 ms. Limiting transports to websocket means no HTTP long-polling is tried
            // first.
            val options = IO.Options().apply {
                reconnection = true
                reconnectionDelay = 2000
                reconnectionDelayMax = 10000
                transports = listOf("websocket").toTypedArray()
            }
            socketClient = IO.socket(url, options)
        } catch (e: Exception) {
            // On failure socketClient keeps its earlier value (null on the first call), and the
            // listener registrations below use that value.
            e.printStackTrace()
        }
        socketClient?.on("connect") {
            AppLogger.logError("socketIoResult", "EVENT_CONNECT")
            LogUploader.log(LogType.socket, "connect", "socket | 连接成功")
            // This runs on every connect, including automatic reconnects. A backgrounded app
            // reports offline, and a foreground app resends the pending state if there is one.
            // Both paths go through setOnlineState, which now sees a connected socket and calls
            // onAppBackground.
            if (BaseApplication.instance.inBackground) {
                // app退到后台，离线模式
                setOnlineState(false)
            } else {
                // 补发在线状态
                pendingConnect?.let { setOnlineState(it) }
            }
        }
        socketClient?.on("connect_timeout") {
            LogUploader.log(LogType.socket, "connect_timeout", "Socket | 连接超时")
        }
        // 连接断开回调
        socketClient?.on("disconnect") {
            AppLogger.logError("socketIoResult", "EVENT_DISCONNECT")
            // The listener arguments are turned into JSON with gson only for the log text; nothing
            // is read from them.
            LogUploader.log(LogType.socket, "disconnect", "socket | 连接断开 | 连接信息：${JsonParser.gson().toJson(it)}")
        }
        // socket重新连接回调
        socketClient?.on("reconnect") {
            LogUploader.log(LogType.socket, "reconnect", "socket | 重新连接 | 连接信息：${JsonParser.gson().toJson(it)}")
        }
        // socket重新连接中的过程中回调
        socketClient?.on("reconnecting") {
            LogUploader.log(LogType.socket, "reconnecting", "socket | 重新连接中 | 连接信息：${JsonParser.gson().toJson(it)}")
        }
        // socket报错回调
        socketClient?.on("error") {
            LogUploader.log(LogType.socket, "error", "socket | 报错 | 错误信息：${JsonParser.gson().toJson(it)}")
        }
        // 连接报错回调
        socketClient?.on("connect_error") {
            LogUploader.log(LogType.socket, "connect_error", "socket | 连接报错 | 错误信息：${JsonParser.gson().toJson(it)}")
        }
        socketClient?.on("reconnect_error") {
            LogUploader.log(LogType.socket, "reconnect_error", "socket | 重新连接报错 | 错误信息：${JsonParser.gson().toJson(it)}")
        }
        socketClient?.on("reconnect_failed") {
            LogUploader.log(LogType.socket, "reconnect_failed", "socket | 重新连接异常 | 错误信息：${JsonParser.gson().toJson(it)}")
        }
        socketClient?.connect()
        // 接收消息的回调
        socketClient?.on("message"){
            // This try runs inside the launched coroutine, so parse errors such as malformed JSON,
            // an empty args array or a failed gson/moshi parse are caught and logged.
            viewModelScope.launch {
                try {
                    val socketIoResult = it[0].toString()
                    AppLogger.logError("socketIoResult", socketIoResult)
                    val jo = JSONObject(socketIoResult)
                    // A missing "code" gives 0, which matches no branch, so such messages are only
                    // logged; codes without a branch, such as 1003 or 1006, are likewise only
                    // logged. For an object value, optString returns its JSON text. For example,
                    // {"code":1010,"data":{"num":3}} yields code 1010 and dataActiveStr {"num":3}.
                    val code = jo.optInt("code",0)
                    val dataActiveStr = jo.optString("data","")
                    when (code) {
                        // Code 1001 ends the IM login.
                        1001 -> {
                            AppLogger.logError("logout", "后台封禁账号")
                            LoginManager.logoutIm()
                        }

                        1002 -> {
                            val socketIoBean = JsonParser.gson().fromJson(socketIoResult, SocketIoResponse::class.java)
                            val msg = socketIoBean.data?.msg
                            if (msg != null && msg.isNotEmpty()) {
                                LiveEventBus.get<String>("IM_AUDIO_VIDEO_CALL_FEW_MINUTE").post(msg)
                            }
                        }

                        1004 -> {
                            val socketIoBean = JsonParser.gson().fromJson(socketIoResult, SocketIoResponse::class.java)
                            val data = socketIoBean.data
                            if (data != null) {
                                // Dialog work is moved to Dispatchers.Main because it touches the
                                // current activity.
                                viewModelScope.launch(Dispatchers.Main) {
                                    showDiamondDialog(data)
                                }
                            }
                        }

                        1005 -> {
                            val socketIoBean = JsonParser.gson().fromJson(socketIoResult, SocketIoResponse::class.java)
                            if (socketIoBean.data != null && socketIoBean.data?.content != null) {
                                AppToast.show(socketIoBean.data?.content)
                            }
                        }

                        1007 -> {
                            val socketIoBean = JsonParser.gson().fromJson(socketIoResult, SocketIoResponse::class.java)
                            viewModelScope.launch(Dispatchers.Main) {
                                showSocketPopup(socketIoBean)
                            }
                        }

                        // Codes 1008 and 1014 pass the raw data string on, and the receiver does
                        // its own parsing.
                        1008 -> MatchState.handleMatchMessage(dataActiveStr)
                        1009 -> {
                            val matchSuccessSocketResponse = JsonParser.gson().fromJson(socketIoResult, SocketIoResponse::class.java)
                            val targetUserId = matchSuccessSocketResponse?.data?.targetUserId
                            // The whole data bean is posted, but only when targetUserId is neither
                            // null nor empty.
                            if (!targetUserId.isNullOrEmpty()) {
                                LiveEventBus.get<SocketDataBean>("VIDEO_FREE_TRIAL_USED").post(matchSuccessSocketResponse?.data)
                            }
                        }

                        1010 -> {
                            // For data {"num":3} this posts 3. A missing "num" makes get return
                            // null, and asInt then throws; the catch below takes it and nothing is
                            // posted.
                            val count = com.google.gson.JsonParser.parseString(dataActiveStr).asJsonObject.get("num").asInt
                            LiveEventBus.get<Int>("NEW_FEED").post(count)
                        }

                        1011 -> {
                            val socketIoBean =
                                JsonParser.gson().fromJson(socketIoResult, SocketIoResponse::class.java)
                            val msg1 = socketIoBean.data?.msg
                            if (msg1 != null && msg1.isNotEmpty()) {
                                LiveEventBus.get<String>("VIDEO_VIOLATIONS_WARN").post(msg1)
                            }
                        }

                        1012 -> {
                            //撤回消息
                            val socketIoBean =
                                JsonParser.gson().fromJson(socketIoResult, SocketIoResponse::class.java)
                            if (socketIoBean.data != null) {
                                LiveEventBus.get<SocketDataBean>("P2P_MSG_REVOKE_HINT")
                                    .post(socketIoBean.data)
                            }
                        }

                        1013 -> {
                            // The helper's shown flag is set before the withdraw-limit dialog is
                            // requested.
                            DialogHelper.instance.shown = true
                            DialogHelper.showWithdrawLimit()
                        }

                        1014 -> FastHeartDialog.showFromJson(dataActiveStr)
                        1015 -> {
                            // In review mode the payload is not parsed at all. Otherwise a status
                            // of 1 stores the whole bean for its userId as paid, and any other
                            // status, such as 0, marks that userId unpaid. The gson TypeToken only
                            // supplies a java.lang.reflect.Type for the Moshi adapter lookup.
                            if(!reviewMode){
                                val adapter = JsonUtil.moshi
                                    .adapter<ReportPayingSocketBean>(object : TypeToken<ReportPayingSocketBean>() {}.type)
                                val dataBean = adapter.fromJson(dataActiveStr)
                                if(dataBean!=null){
                                    if(dataBean.status==1){
                                        payingCache.markPaid(dataBean.userId,dataBean)
                                    }else{
                                        payingCache.markUnpaid(dataBean.userId)
                                    }
                                }
                            }else{
                                AppLogger.logError("1015","审核模式下不发送支付模式")
                            }
                        }

                        1016 -> {
                            val adapter = JsonUtil.moshi
                                .adapter<LoveConnectLimitBean>(object : TypeToken<LoveConnectLimitBean>() {}.type)
                            val dataBean = adapter.fromJson(dataActiveStr)
                            // Moshi returns null when data is the JSON literal null, and then no
                            // dialog is shown.
                            if (dataBean != null) {
                                DialogLoveConnectLimit.show(dataBean)
                            }
                        }

                        1017 -> {
                            val type =
                                com.google.gson.JsonParser.parseString(dataActiveStr).asJsonObject.get("type").asInt
                            // A type of 1 sets state 7 and a type of 2 sets state 1. Any other
                            // type leaves the state unchanged, yet saveUserId still runs. A null
                            // userInfo skips the assignment.
                            when (type) {
                                1 -> UserManager.instance.userInfo?.state = 7
                                2 -> UserManager.instance.userInfo?.state = 1
                            }
                            UserManager.instance.saveUserId()
                        }

                        1018 -> {
                            val type =
                                com.google.gson.JsonParser.parseString(dataActiveStr).asJsonObject.get("type").asInt
                            // Same as 1017, except that type 1 sets state 6.
                            when (type) {
                                1 -> UserManager.instance.userInfo?.state = 6
                                2 -> UserManager.instance.userInfo?.state = 1
                            }
                            UserManager.instance.saveUserId()
                        }

                        1019 ->
                            UserInfoViewModel().refreshUserInfo()

                        1020 -> //网页支付成功
                            LiveEventBus.get<String>("WEB_PAY_VIP_SUCCESS").post("")

                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

        }
    }

    /**
     * Example: setOnlineState(true) while disconnected stores pendingConnect = true and calls
     * connect(). The connect handler then calls setOnlineState(true) again, now sees a connected
     * socket and reports state 1.
     */
    fun setOnlineState(isOnline:Boolean){
        // 按在线状态更新连接管理器设置
        socketClient?.io()?.reconnection(!isOnline)
        val connected = socketClient?.connected() == true
        if (connected) {
            viewModelScope.launch {
                onAppBackground(isOnline)
            }
        } else {
            pendingConnect = isOnline
            // connected() == false is false when socketClient is null, so no connect is attempted without
            // a client.
            if (socketClient?.connected() == false) {
                socketClient?.connect()
            }
        }
    }

    /** Reports the online state to the server; the socket is connected when this runs. */
    private suspend fun onAppBackground(isOnline: Boolean) {
        // true is sent as 1 and false as 0.
        getRepository().switchOnlineState(if (isOnline) 1 else 0)
    }

    /** Socket 1004: queues the task red packet (diamond grant) and shows the latest one. */
    private fun showDiamondDialog(data: SocketDataBean) {
        // The bean is added before the activity check, so it is queued even when no activity is
        // current and no dialog is shown.
        RedPacketTaskManager.instance.addBean(data)
        val activity = ActivityStack.getInstance().currentActivity ?: return
        RedPacketTaskManager.instance.showRedPacket(activity)
    }

    /** Socket 1007: shows the pushed popup on the current activity. */
    private fun showSocketPopup(socketIoBean: SocketIoResponse) {
        // Returns without showing anything when the data or the current activity is null.
        val data = socketIoBean.data ?: return
        val activity = ActivityStack.getInstance().currentActivity ?: return
        User2DiamondDialog.show(activity, data)
    }

    override fun onCleared() {
        // 移除监听并关闭连接
        socketClient?.off()
        socketClient?.disconnect()
        super.onCleared()
    }

    fun refuseAudioAnswer(refuseStatus:String?){
        // The server result is ignored; only the request and its loading state matter here.
        launchWithLoading(requestBlock = {
            getRepository().audioRefuseAnswer(refuseStatus)
        },
            resultCallback = {}
        )
    }

    /**
     * Filled by loadAppActivityInfo.
     */
    fun getAppActivityLive() = appActivity

    fun loadAppActivityInfo(){
        // The result is stored with .value, which LiveData accepts only on the main thread.
        launchWithLoading(requestBlock = {
            getActivityRepository().getAppActivity()
        },
            resultCallback = {
                getAppActivityLive().value = it
            }
        )
    }

    fun getRewardListLive() = rewardList

    fun loadPraiseNewNum() {
        // The value posted is "num" of the response map as an Int (the type NEW_FEED observers
        // read). Entries that are missing, null or not numbers post nothing.
        launchWithLoading(requestBlock = { getRepository().getPraiseNewNum() }, resultCallback = {
            val num = (it.data?.get("num") as? Number)?.toInt()
            if (num != null) {
                LiveEventBus.get<Int>("NEW_FEED").post(num)
            }
        })
    }

    fun loadQuitInfo(userId: String) {
        // The server response for the given userId replaces the current value of quitInfo.
        launchWithLoading(requestBlock = { getRepository().getQuitInfo(userId) },
            resultCallback = { getQuitInfoLive().value = it })
    }

    fun getQuitInfoLive() = quitInfo

    /**
     * Returns the one lazily created HomeRepository shared by every request in this class.
     */
    fun getRepository() = repositoryHolder

    fun loadRewardList(){
        // The whole list from the server becomes the new value of rewardList.
        launchWithLoading(requestBlock = { getRepository().getRewardList() }, resultCallback = {
            getRewardListLive().value = it
        })
    }

    fun getSocketDataLive() = socketDataLive

    fun loadSignInfo(){
        // init also calls this, so sign-in info is requested once at startup and again on each
        // later call.
        launchWithLoading(requestBlock = {
            getActivityRepository().getSignInfo()
        },
            resultCallback = {
                getSignInfoLive().value = it
            }
        )
    }

    fun getSignInfoLive() = signInRecord


    /**
     * Returns the one lazily created UserRepository used for sign-in and app-activity requests.
     */
    fun getActivityRepository() = activityRepositoryHolder

    fun loadVideoCard() {
        // The response is stored unchanged in videoCard, read through getVideoCardLive.
        launchWithLoading(requestBlock = { getRepository().getVideoCard() }, resultCallback = { getVideoCardLive().value = it })
    }

    fun getVideoCardLive() = videoCard

    fun reportOpenRedPacket(redPacketId: Int) {
        // Sends the opened red packet id to the server and ignores the result.
        launchWithLoading(requestBlock = { getRepository().reportOpenRedPacket(redPacketId) }, resultCallback = {})
    }

    fun answerOrHangup(answer: String?, channelId: String?, operationType: Int) {
        // The answer, channelId and operationType go to the repository unchanged, and the result
        // is ignored.
        launchWithLoading(
            requestBlock = { getRepository().answerOrHangup(answer, channelId, operationType) },
            resultCallback = {}
        )
    }
}
