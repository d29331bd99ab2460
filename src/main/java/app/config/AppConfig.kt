package app.config

import app.channel.ChannelHelper
import app.user.CommonConfigManager
import app.util.DeviceInfo
import app.util.MmkvUtil
import app.util.HashUtil
import app.util.SpUtil
import com.garrovia.chat.common.base.BaseApplication
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.umeng.commonsdk.UMConfigure

object AppConfig {

    private var channel: String

    /**
     * Runs once, on first use of AppConfig. The channel comes from ChannelHelper first, then from
     * the stored CHANNEL_KEY_PP, and only then from readChannel().
     */
    init {

        val channelName = ChannelHelper.getChannelName(BaseApplication.instance)
        channel = if (channelName.isNullOrEmpty()) {
            val oldChannel = SpUtil.getString("CHANNEL_KEY_PP", null)
            if (oldChannel != null) {
                // The key is known to exist here, so the "guanbao" fallbacks only apply if its
                // stored value is null.
                val oldChannelV = SpUtil.getString("CHANNEL_KEY_PP", "guanbao")
                oldChannelV?: "guanbao"
            } else {
                val newChannel = readChannel()
                // The default "guanbao" is never stored, so a later launch reads the packaged
                // channel again instead of being fixed to the default.
                if (newChannel != "guanbao") {
                    SpUtil.putStringSync("CHANNEL_KEY_PP", newChannel)
                }
                newChannel
            }
        } else {
            channelName
        }
    }

    /**
     * 直接获取渠道，没有就默认是官包
     */
    fun readChannel(): String {
        val channel = ChannelReaderUtil.getChannel(BaseApplication.instance)
        return if (channel.isNullOrEmpty()) {
            "guanbao"
        } else {
            channel
        }
    }

    private var deviceId: String? = ""
    private var umDeviceId: String? = ""
    private var oaid: String? = ""
    private var extraId: String? = ""
    private var cachedChannel: String? = null
    private var oaidHash: String? = ""

    fun setExtraId(id: String?) {
        extraId = id
    }

    fun getExtraId(): String? {
        return extraId
    }

    fun setOaid(oaid: String?) {
        this.oaid = oaid
        MmkvUtil.putShardedString("OAID_KEY", this.oaid)
    }

    fun getOaid(): String? {
        // An empty value falls back to the sharded MMKV copy. That result is written back, so an
        // empty copy makes the next call try again.
        if (oaid.isNullOrEmpty()) {
            setOaid(MmkvUtil.getShardedString("OAID_KEY", ""))
        }
        return oaid
    }

    fun setOaidHash(hash: String?) {
        oaidHash = hash
        MmkvUtil.putShardedString("OAID_HASH_KEY", oaidHash)
    }

    fun getOaidHash(): String? {
        // Same fallback as getOaid: an empty value is refilled from the sharded MMKV copy.
        if (oaidHash.isNullOrEmpty()) {
            oaidHash = MmkvUtil.getShardedString("OAID_HASH_KEY", "")
        }
        return oaidHash
    }

    fun setDeviceId(id: String?) {
        deviceId = id
        SpUtil.putStringSync("DEVICE_KEY", deviceId)
    }

    fun getDeviceId(): String? {
        // Memory comes first, then DEVICE_KEY. The encoded build info is used only when the key is
        // absent, and it is then persisted.
        if (deviceId.isNullOrEmpty()) {
            val storedId = SpUtil.getString("DEVICE_KEY", "")
            setDeviceId(
                if (storedId.isNullOrEmpty()) {
                    SpUtil.getString("DEVICE_KEY", HashUtil.hash(DeviceInfo.instance.getBuildInfo(BaseApplication.instance)))
                } else {
                    storedId
                }
            )
        }
        return deviceId
    }

    fun setCachedChannel(str: String?) {
        cachedChannel = str
    }

    fun getCachedChannel(): String? {
        // The fallback applies only while the value is null. An empty string passed to
        // setCachedChannel is kept.
        if (cachedChannel == null) {
            cachedChannel = readChannel()
        }
        return cachedChannel
    }


    fun getChannel(): String {
        return channel
    }

    /** The H5 host: its pages close the web screen on back instead of stepping through web history. */
    fun getBaseUrl(): String = AppConfig2.h5Url

    /** The page shown after a report is sent: my report records. */
    fun getWebUrl(): String = UserStore.getReportRecordUrl()

    /** The recharge page, on which the web screen marks the teen-mode check as done. */
    fun getInitialUrl(): String = UserStore.getRechargeUrl()


    /**
     *
     * 是否是华为渠道
     * @return Boolean
     */
    fun isHuawei(): Boolean {
        return "huawei" == channel
    }


    fun getUmId(): String? {
        return UMConfigure.getUMIDString(BaseApplication.instance)
    }

    fun setUmDeviceId(id: String?) {
        umDeviceId = id
        SpUtil.putStringSync("UM_DEVICE_KEY", umDeviceId)
    }

    fun getUmDeviceId(): String? {
        // The UM SDK id is preferred over the value saved under UM_DEVICE_KEY. Each set call also
        // writes its value to that key.
        if (umDeviceId.isNullOrEmpty()) {
            val umId = getUmId()
            if (umId.isNullOrEmpty()) {
                setUmDeviceId(SpUtil.getString("UM_DEVICE_KEY", ""))
            } else {
                setUmDeviceId(umId)
            }
        }
        return umDeviceId
    }

    fun setProtocolAgreed(agreed: Boolean) {
        // AppInitializer reads this flag to decide which SDKs start at launch and which wait for
        // initDeferred.
        MmkvUtil.putShardedBoolean("IS_AGREE_PROTOCOL_KEY_230511", agreed)
    }

    fun isProtocolAgreed(): Boolean {
        return MmkvUtil.getShardedBoolean("IS_AGREE_PROTOCOL_KEY_230511", false)
    }



    /**
     * Device identifiers (ANDROID_ID, IMEI, OAID, UM id) are read and sent only after the user has
     * agreed to the protocol.
     */
    fun isDeviceInfoEnabled(): Boolean {
        return isProtocolAgreed()
    }

    /**
     * One-click phone login goes through the carrier SDK, which reads device data, so it is
     * offered only after the protocol is agreed.
     */
    fun isPhoneAuthEnabled(): Boolean {
        return isProtocolAgreed()
    }

    /**
     * The review ("business") mode of the server config, amode 2. Registration then asks less of
     * the user: no required avatar for women and no settings hint after a refused permission.
     * False until the app config has been loaded.
     */
    fun isBusiness(): Boolean {
        return CommonConfigManager.getCachedAppConfig()?.amode == 2
    }

    fun isDebug(): Boolean {
        return AppConfig2.debugMode
    }

    fun isGuanbao(): Boolean {
        // This checks the channel resolved at startup, not getCachedChannel().
        return channel == "guanbao"
    }
}
