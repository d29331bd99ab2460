/*
 * Starts a payment for an order. Orders with useLLP set to 1 are handed to the app navigator; the
 * rest go through the Alipay PayTask inside a coroutine. The raw result map is logged, then turned
 * into either the success callback or a toast, so onPayResult fires only for status "9000".
 */
package app.user

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.AlipayResultBean
import com.garrovia.chat.common.net.entity.PayInfoBean
import com.garrovia.chat.common.util.AppToast
import app.config.R
import app.log.AppLogger
import app.log.LogType
import app.log.LogUploader
import app.util.JsonParser
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PayManager {
    fun pay(activity: Activity, bean: PayInfoBean, onPayResult: (Boolean) -> Unit = {}) {
        if (bean.useLLP == 1) {
            // A navigation exception is printed and swallowed, and onPayResult is not called on
            // this path.
            try {
                AppNavigator.openOrder(bean.order)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return
        }

        // The payment call runs in a coroutine whose scope is not tied to the activity's
        // lifecycle.
        GlobalScope.launch {
            LogUploader.log(LogType.recharge, "Recharge AlipayManager-->bean:${JsonParser.instance.toJson(bean)}")
            val task = PayTask(activity)
            val resultMap = task.payV2(bean.order, true)
            LogUploader.log(LogType.recharge, "Recharge AlipayManager-->result:${JsonParser.instance.toJson(resultMap)}")
            // A result with no resultStatus key gets the generic retry toast before any other key
            // is read.
            if (resultMap.isEmpty() || !resultMap.containsKey("resultStatus")) {
                AppToast.show("支付失败，请稍候重试")
            } else {
                val resultStatus = resultMap["resultStatus"]
                // The branches are checked in order: "9000" is success, "6001" is a cancel, then
                // the memo text, then the sub_msg parsed from the result JSON, and otherwise the
                // generic toast. For example, status "4000" with a memo shows that memo.
                if (resultStatus == "9000") {
                    onPayResult(true)
                } else if (resultStatus == "6001") {
                    AppToast.show(BaseApplication.instance.getString(R.string.pay_cancel))
                } else if (resultMap.containsKey("memo")) {
                    val memo = resultMap["memo"]
                    AppToast.show(memo as String?)
                } else if (resultMap.containsKey("result")) {
                    val result = resultMap["result"]
                    // A blank result string shows no toast at all.
                    if (!(result as String?).isNullOrBlank()) {
                        val alResponse = JsonParser.instance.fromJson(result, AlipayResultBean::class.java)
                        AppToast.show(alResponse.alipay_trade_app_pay_response.sub_msg)
                    }
                } else {
                    AppToast.show("支付失败，请稍候重试")
                }
            }
            // Logged on every path, success included.
            AppLogger.logError("AlipayManager", resultMap.toString())
        }
    }
}
