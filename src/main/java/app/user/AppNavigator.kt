/*
 * Opens app screens and outside handlers. Customer-service chat goes through the Meiqia SDK, and
 * web content goes through the "/common/webTranslucent" route. Payment links go out as a view
 * intent, and withdrawal picks its target from the app config. Most entry points take their data
 * from the current user in UserManager or from URLs stored in UserStore, and every activity starts
 * from BaseApplication.instance.
 */
package app.user

import android.content.Intent
import android.net.Uri
import app.config.UserStore
import app.config.R
import app.route.Navigator
import com.meiqia.core.callback.OnInitCallback
import com.meiqia.meiqiasdk.util.MQConfig
import com.meiqia.meiqiasdk.util.MQIntentBuilder
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.AppConfigBean

/**
 * 页面导航工具类
 */
object AppNavigator {

    /**
     * 跳转到客服页面
     */
    fun openCustomerService(
        uid: String? = UserManager.instance.userInfo?.uid,
        nickname: String? = UserManager.instance.userInfo?.nickname,
        avatar: String? = UserManager.instance.userInfo?.avatar
    ) {
        // The profile name joins the user's ttno, a localized string and a fixed suffix. The uid
        // is sent as the comment, and a null avatar or uid becomes an empty string.
        val clientInfo = HashMap<String, String>()
        clientInfo["name"] =
            "${UserManager.instance.userInfo?.ttno} ${BaseApplication.instance
                .resources.getString(R.string.ay_com_month)} 4.2.3"
        clientInfo["avatar"] = avatar ?: ""
        clientInfo["comment"] = uid ?: ""

        // The chat screen is started only from onSuccess, so it opens after the SDK finishes
        // initializing. The onFailure branch starts nothing.
        MQConfig.init(
            BaseApplication.instance,
            "YOUR_MEIQIA_APP_KEY",
            object : OnInitCallback {
                override fun onSuccess(clientId: String) {
                    val intent =
                        MQIntentBuilder(BaseApplication.instance).updateClientInfo(clientInfo)
                            .build()
                    BaseApplication.instance.startActivity(intent)
                }

                override fun onFailure(code: Int, message: String) {
                }
            })
    }

    /**
     * 跳转到新手指南
     */
    fun openGuide() {
        val isMale = UserManager.instance.isMale()
        // Male users get "#/maleGuide" and all others get "#/femaleGuide" appended to the bundled
        // asset page. This page also turns off the progress bar.
        val url = "file:android_asset/html/guide/index.html#/" + if (isMale) {
            "maleGuide"
        } else {
            "femaleGuide"
        }
        Navigator.to("/common/webTranslucent") {
            withString("INFO_KEY", url)
            withBoolean("hasProgress", false)
        }
    }

    /**
     * 跳转到通用 Web 页面
     */
    fun openWebPage(url: String, isImmersive: Boolean? = true) {
        // A null isImmersive falls back to true, the same as the default.
        Navigator.to("/common/webTranslucent") {
            withString("INFO_KEY", url)
            withBoolean("isImmersive", isImmersive ?: true)
        }
    }

    /**
     * The help and preset pages differ only in which UserStore URL they pass, so each one opens
     * immersive.
     */
    fun openHelpPage() = openWebPage(UserStore.getHelpCenterUrl())

    fun openPresetPageA() {
        openWebPage(UserStore.getPersonalChecklistUrl())
    }

    fun openPresetPageB() {
        openWebPage(UserStore.getUserServicesPageUrl())
    }

    fun openPresetPageC() {
        openWebPage(UserStore.getSdkContentPageUrl())
    }

    fun openPresetPageD() {
        openWebPage(UserStore.getPrivacyPolicyPageUrl())
    }

    /**
     * 打开支付订单链接，由系统中能处理该链接的应用（如支付宝）完成支付
     */
    fun openOrder(order: String?) {
        // A null or empty order returns before any intent is built. FLAG_ACTIVITY_NEW_TASK is
        // needed because the activity is started from the application context.
        if (order.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(order)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        BaseApplication.instance.startActivity(intent)
    }

    /**
     * 跳转到提现渠道
     */
    fun openWithdrawal() {
        // The anonymous object holds handleConfig so it can be passed as a function reference. The
        // config is loaded with isRefresh false.
        object : Any() {
            fun handleConfig(it: AppConfigBean) {
                val cashOutWay = it.withdrawalWay
                // Only a withdrawal way of type 1 with a non-empty url opens a web page. A null
                // way, any other type or a blank url goes to "/wallet/teller".
                if (
                    cashOutWay != null &&
                    cashOutWay.type == 1 &&
                    !cashOutWay.url.isNullOrEmpty()
                ) {
                    openWebPage(cashOutWay.url.toString())
                } else {
                    Navigator.navigateTo("/wallet/teller")
                }
            }
        }.apply {
            CommonConfigManager.loadAppConfig(
                callback = ::handleConfig,
                isRefresh = false
            )
        }
    }
}
