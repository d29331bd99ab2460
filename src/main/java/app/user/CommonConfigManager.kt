/*
 * Keeps the app config, user config and province list in memory and fetches each from the server
 * when it is missing or a refresh is asked for. Public calls return the cached value or pass the
 * work to the inner ViewModel, which launches the request, stores a successful result in the
 * singleton's fields and then invokes the caller's callback. Assigning either config field runs
 * its setter, which writes JSON to sharded MMKV. The init block restores only the user config from
 * that storage, and the province list lives in memory only.
 */
package app.user

import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.api.UserApi
import app.common.network.BaseRepository
import app.network.ServiceLocator
import app.util.FileUtil
import app.util.HashUtil
import app.util.JsonParser
import app.util.MmkvUtil
import app.util.ResultCallback
import app.util.SpUtil
import app.util.WatchManUtil
import app.viewscope.launchApi
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AppConfigBean
import com.garrovia.chat.common.net.entity.DeviceResponse
import com.garrovia.chat.common.net.entity.ProvinceBean
import com.garrovia.chat.common.net.entity.RechargeType
import com.garrovia.chat.common.net.entity.UserConfigBean
import app.util.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random

/**
 * 描述: 公共配置缓存管理类
 */
object CommonConfigManager {
    /**
     * The setter also runs for the init assignment below, so restored JSON is written straight
     * back; assigning null writes nothing and leaves the stored copy in place.
     */
    private var mBaseUserConfigBean: UserConfigBean? = null
        set(value) {
            field = value
            // 更新后同步写入本地缓存
            saveBaseUserConfigBean()
        }
    /**
     * Filled only by a successful getProvinceList, and lost when the process ends.
     */
    private var mProvinceList: List<ProvinceBean>? = null
    /**
     * Never restored on startup, so after a restart the first awaitAppConfig or loadAppConfig goes
     * to the network even when loadCachedAppConfig could read a stored copy.
     */
    private var mBaseAppConfigBean: AppConfigBean? = null
        set(value) {
            field = value
            // 更新后同步写入本地缓存
            saveBaseAppConfigBean()
        }

    private val mViewModel by lazy { CommonConfigViewModel() } // 公共配置ViewModel

    var isNeedReloadUserConfig: Boolean = false

    private const val PUSH_DEVICE_TOKEN = "PUSH_DEVICE_TOKEN"
    /**
     * The getter treats a blank value as unset, reads the stored token and writes it back
     * synchronously; the setter changes only memory, so setting "" makes the next read reload from
     * storage.
     */
    var pushDeviceToken: String = ""
        get() {
            if (field.isBlank()) {
                // The default argument is evaluated before the lookup, so a new token is generated
                // on every blank read even when a stored one exists.
                field = SpUtil.getString(PUSH_DEVICE_TOKEN, generatePushDeviceToken()) ?: ""
                SpUtil.putStringSync(PUSH_DEVICE_TOKEN, field) // 持久化，保证下次启动可直接复用同一份 token
            }
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Joins the build fingerprint, the current millisecond time and six digits from 0 to 8
     * (nextInt(9) excludes 9) with dashes, and hashes the result.
     */
    private fun generatePushDeviceToken(): String {
        val manufacturer = Build.FINGERPRINT
        val timestamp = System.currentTimeMillis().toString()
        val randomString = StringBuilder().apply {
            repeat(6) {
                append(Random.nextInt(9))
            }
        }.toString()
        return HashUtil.hash("$manufacturer-$timestamp-$randomString")
    }

    init {
        // A null or empty result means nothing was stored, and the field stays null.
        val userConfigJson = MmkvUtil.getShardedString(BASE_USER_CONFIG_BEAN, "")
        if (!userConfigJson.isNullOrEmpty()) {
            mBaseUserConfigBean = JsonParser.instance.fromJson(userConfigJson, UserConfigBean::class.java)
        }
    }

    /**
     * 获取应用配置信息
     */
    fun getCachedAppConfig() = mBaseAppConfigBean

    /**
     * 加载并获取应用配置信息（如果没有缓存则同步请求）
     */
    suspend fun awaitAppConfig(
        scope: CoroutineScope = mViewModel.viewModelScope,
        isRefresh: Boolean = false,
    ): AppConfigBean? {
        // A cached config is returned directly. Otherwise the request runs in scope; a failed
        // request gives null, and a cancelled scope cancels this call.
        if (!isRefresh) mBaseAppConfigBean?.let { return it }
        // async runs the request in the caller's scope, and await suspends until it completes.
        val res = scope.async { mViewModel.repository.getAppConfig() }.await()
        // The cache is updated, and saved through the setter, only when the response both succeeds
        // and carries data; otherwise null is returned and the old cache stays.
        return res.data?.takeIf { res.isSuccess }?.also { mBaseAppConfigBean = it }
    }

    /**
     * 加载并获取应用配置信息（如果没有缓存则异步请求）
     */
    fun loadAppConfig(
        scope: CoroutineScope = mViewModel.viewModelScope,
        isRefresh: Boolean = false,
        callback: (AppConfigBean) -> Unit
    ) {
        // With isRefresh true the cache is skipped, and the callback fires only if the request
        // succeeds.
        if (!isRefresh) {
            // 优先走本地缓存
            mBaseAppConfigBean?.let { config ->
                if (scope.isActive) {
                    callback(config)
                }
                // Returns even when the scope is inactive, so a cache hit never starts a request,
                // and the callback is skipped in that case.
                return
            }
        }
        mViewModel.getAppConfig(scope, callback)
    }

    /**
     * 加载并获取省份地区信息（如果没有缓存则异步请求）
     */
    fun loadProvinceList(
        scope: CoroutineScope = mViewModel.viewModelScope,
        onLoaded: (List<ProvinceBean>) -> Unit
    ) {
        // A cache hit calls onLoaded synchronously on the caller's thread; a miss calls it later,
        // and only on success.
        mProvinceList?.let { onLoaded(it) } ?: mViewModel.getProvinceList(scope, onLoaded)
    }

    /**
     * 加载并获取用户配置信息（如果没有缓存则异步请求）
     */
    fun loadUserConfig(
        lifecycleOwner: LifecycleOwner,
        onLoaded: (UserConfigBean) -> Unit
    ) {
        // Using lifecycleScope ties the request to the owner, so its callback can't fire after
        // that scope is cancelled.
        mBaseUserConfigBean?.let { onLoaded(it) } ?: mViewModel.getUserConfig(lifecycleOwner.lifecycleScope, onLoaded)
    }

    /**
     * 应用级请求配置（拉取应用级别配置）
     */
    fun requestAppConfig() {
        // The empty callback makes this only a cache refresh.
        mViewModel.getAppConfig(onLoaded = {})
    }

    /**
     * 请求用户配置回调（默认静默，仅刷新缓存）
     */
    fun requestUserConfig(
        onLoaded: (UserConfigBean) -> Unit = {},
    ) {
        mViewModel.getUserConfig(onLoaded = onLoaded)
    }

    /**
     * 初始化主页数据
     */
    fun initHomeData() {
        mViewModel.getAppConfig(onLoaded = {})
        mViewModel.getUserConfig(onLoaded = {})
    }

    /**
     * 上报设备所处的启动阶段
     */
    fun reportLaunchStage(type: LaunchStage) {
        // Fire-and-forget, and no result reaches the caller.
        mViewModel.pushDeviceInfo(type.type)
    }

    /**
     * 检测服务可用性，请求结束后回调
     */
    fun checkService(result: () -> Unit) {
        // The response is ignored; result is the completion block given to launchApi.
        launchApi(CoroutineScope(Dispatchers.IO), { mViewModel.repository.checkService() }) {
            result()
        }
    }

    /**
     * 获取充值方式
     *
     * @param result 充值方式回调
     */
    fun fetchRechargeType(onResult: (RechargeType) -> Unit) {
        // onResult is skipped when the call fails or returns no data.
        launchApi(CoroutineScope(Dispatchers.Main), { mViewModel.repository.getRechargeType() }) { res ->
            res.data?.takeIf { res.isSuccess }?.let { onResult(it) }
        }
    }

    /**
     * 写入应用配置信息到缓存（网络请求结果，在setter方法中自动调用）
     */
    private fun saveBaseAppConfigBean() {
        mBaseAppConfigBean?.let {
            MmkvUtil.putShardedString(
                BASE_APP_CONFIG_BEAN,
                JsonParser.instance.toJson(it)
            )
        }
    }

    /**
     * 写入用户配置信息到缓存（网络请求结果，在setter方法中自动调用）
     */
    private fun saveBaseUserConfigBean() {
        mBaseUserConfigBean?.let {
            MmkvUtil.putShardedString(BASE_USER_CONFIG_BEAN, JsonParser.instance.toJson(it))
        }
    }

    /**
     * 读取应用配置信息从缓存
     */
    fun loadCachedAppConfig() = MmkvUtil.getShardedString(BASE_APP_CONFIG_BEAN, null)?.takeIf { it.isNotEmpty() }?.let {
        JsonParser.instance.fromJson(it, AppConfigBean::class.java)
    }

    /**
     * The key strings carry suffixes, so changing either one makes previously stored JSON
     * unreachable.
     */
    private const val BASE_APP_CONFIG_BEAN = "BASE_APP_CONFIG_BEAN-1.0"
    private const val BASE_USER_CONFIG_BEAN = "BASE_USER_CONFIG_BEAN-1.1"

    /**
     * 下载域名配置
     */
    fun downloadDomainConfig(url: String, result: () -> Unit) {
        // Both the success and the error path call result, so the caller continues either way, and
        // the code and message are dropped.
        FileUtil.downloadDomainConfig(url, object : ResultCallback {
            override fun onResult(code: String) = result()

            override fun error(message: String) = result()
        })
    }

     /**
      * 设备上报的启动阶段
      */
    @Suppress("unused")
    enum class LaunchStage(val type: Int) {
        /**
         * The type values are what pushDeviceInfo sends to the server.
         */
        IDFA(-1),
        START(1),
        AUTHORIZE(2),
        HOME(3);
    }

    /**
     * 公共配置请求 ViewModel
     */
    internal class CommonConfigViewModel : BaseViewModel() {
        val repository by lazy { CommonConfigRepository() }

        /**
         * 拉取应用级配置并在成功后回写本地缓存
         */
        fun getAppConfig(
            scope: CoroutineScope = mViewModel.viewModelScope,
            onLoaded: (AppConfigBean) -> Unit
        ) {
            // The cache is assigned before onLoaded runs, so the callback already sees the updated
            // config.
            launchApi(scope, { repository.getAppConfig() }) { res -> if (res.isSuccess) res.data?.let {
                mBaseAppConfigBean = it
                onLoaded(it) }
            }
        }

        /**
         * 拉取省份列表
         */
        fun getProvinceList(
            scope: CoroutineScope = mViewModel.viewModelScope,
            onLoaded: (List<ProvinceBean>) -> Unit
        ) {
            launchApi(scope, { repository.loadProvinceList() }) { res -> if (res.isSuccess) res.data?.let {
                mProvinceList = it
                onLoaded(it) }
            }
        }

         /**
          * 拉取用户配置并同步到本地缓存
          */
         fun getUserConfig(
             scope: CoroutineScope = mViewModel.viewModelScope,
             onLoaded: (UserConfigBean) -> Unit
         ) {
             // Assigning the field persists the user config to MMKV through its setter.
             launchApi(scope, { repository.loadUserConfig() }) { res -> if (res.isSuccess) res.data?.let {
                 mBaseUserConfigBean = it
                 onLoaded(it) }
             }
         }

        /**
         * 在 IO 协程中上报启动阶段
         */
        fun pushDeviceInfo(deviceType: Int) {
            // A fresh IO scope is made on every call and is not bound to any lifecycle, so the
            // report keeps running after screens close.
            val pushScope = CoroutineScope(Dispatchers.IO)
            pushScope.launch {
                repository.pushDeviceMes(deviceType)
            }.start()
        }
    }

    /**
     * 负责公共配置相关的所有网络请求和数据转换
     */
    internal class CommonConfigRepository : BaseRepository() {
        /**
         * 服务探测
         */
        suspend fun checkService(): ApiResponse<Any> {
            // Error messages are turned off for this probe, and deal1998 is passed as false.
            return executeHttp(
                showErrorMsg = false,
                deal1998 = false
            ) {
                ServiceLocator.Instance.getUserRepository().checkService()
            }
        }

         /**
          * 拉取应用级配置，携带设备 ID 与 WatchMan token
          */
         suspend fun getAppConfig(): ApiResponse<AppConfigBean> {
             return executeHttp {
                 val chatRepository: UserApi = ServiceLocator.Instance.getChatRepository()
                 // WatchManUtil.getWatchManTokenByAwait suspends until the token is available, so
                 // the config request waits on it.
                 chatRepository.getAppConfig(
                     deviceId = DeviceInfo.instance.getAndroidId(BaseApplication.instance),
                     watchManToken = WatchManUtil.getWatchManTokenByAwait()
                 )
             }
         }

        /**
         * 拉取充值方式配置
         */
        suspend fun getRechargeType(): ApiResponse<RechargeType> {
            return executeHttp {
                ServiceLocator.Instance.getChatRepository().getRechargeType()
            }
        }

        /**
         * 拉取省份列表
         */
        suspend fun loadProvinceList(): ApiResponse<List<ProvinceBean>> {
            return executeHttp {
                ServiceLocator.Instance.getChatRepository().getProvinceList()
            }
        }

         suspend fun loadUserConfig(): ApiResponse<UserConfigBean> {
             return executeHttp {
                 ServiceLocator.Instance.getChatRepository().getUserConfig()
             }
         }

        /**
         * 上报当前启动阶段（启动/授权/首页/IDFA）
         */
        suspend fun pushDeviceMes(type: Int): ApiResponse<DeviceResponse> {
            return executeHttp {
                ServiceLocator.Instance.getChatRepository().pushDeviceMes(type)
            }
        }
    }
}
