/*
 * Turns failed API calls into user-facing reactions. handlingApiExceptions switches on a business
 * code: an expired token logs out, several view and profile codes are ignored here, low cash
 * starts a recharge path, certification codes open dialogs on the current activity, and other
 * codes show errorMsg as a toast. handlingExceptions does the same by Throwable type, toasting
 * network failures and silently dropping cancellation and JSON parse errors.
 */
package com.garrovia.chat.common.http.entity

import app.log.AppLogger
import app.user.ActivityStack
import app.user.AppNavigator
import app.user.CommonConfigManager
import app.user.DialogHelper
import app.user.LoginManager
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.util.AppToast
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.JsonDataException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import org.json.JSONException
import retrofit2.HttpException

/**
 * deal1998 gates only the CASH_NOT_ENOUGH_ERROR branch, and showErrorMsg gates only the fallback
 * toast; a null code equals no HttpError code, so it reaches the else branch.
 */
fun handlingApiExceptions(deal1998: Boolean = true, showErrorMsg: Boolean = true, code: Int?, errorMsg: String?) {
    when (code) {
        HttpError.TOKEN_EXPIRE.code -> {
            AppLogger.logError("logout", "http token expire")
            LoginManager.logoutIm()
        }

        // 这几个业务错误在此不做处理
        HttpError.VIEW_INPUT_ERROR.code,
        HttpError.VIEW_ERROR.code,
        HttpError.VIEW_MONEY_BIT_ERROR.code,
        HttpError.VIEW_MONEY_ENOUGH_ERROR.code,
        HttpError.INVALID_USER.code,
        HttpError.SEX_ERROR.code,
        HttpError.SEX_ERROR_2.code,
        HttpError.SEX_ERROR_3.code,
        HttpError.VIP_SETTING_ERROR.code,
        HttpError.SEND_COMMON_WORDS.code,
        HttpError.INVITE_TIMEOUT.code,
        HttpError.FEED_NOT_FOUND.code -> {
        }

        // cash not enough/need recharge
        HttpError.CASH_NOT_ENOUGH_ERROR.code -> {
            if (deal1998) {
                // The recharge route is decided inside the callback from the fetched config:
                // nativePay equal to 1 opens the diamond list dialog, and any other value shows a
                // toast and opens customer service instead.
                CommonConfigManager.fetchRechargeType {
                    if (it.nativePay == 1) {
                        BuyDiamondListDialog.show(
                            page = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage,
                            type = BuyDiamondDialogType.UNKNOWN.type
                        )
                    } else {
                        AppToast.show("钻石不足，请充值")
                        AppNavigator.openCustomerService()
                    }
                }
            }
        }

        // need avatar certification
        HttpError.VIEW_NEED_AVATAR_CERTIFICATION.code -> {
            // Nothing is shown when no activity is current, because the dialog needs one as its
            // host; errorMsg is passed through to it.
            ActivityStack.getInstance().currentActivity?.let {
                DialogHelper.showVerifyTip(it, errorMsg)
            }
        }

        // need real name
        HttpError.VIEW_NEED_REAL_NAME.code -> {
            ActivityStack.getInstance().currentActivity?.let {
                DialogHelper.showRealNameVerifyTip(it, errorMsg)
            }
        }

        else -> if (showErrorMsg) {
            AppToast.show(errorMsg)
        }
    }
}

/**
 * Throwables of any other type, such as IllegalStateException, match no branch and are dropped
 * without a toast.
 */
fun handlingExceptions(e: Throwable) {
    when (e) {
        is SocketTimeoutException -> {
            AppToast.show("连接超时")
        }

        is ConnectException,
        is UnknownHostException -> {
            AppToast.show("无网络")
        }

        is CancellationException,
        is JsonEncodingException,
        is JsonDataException,
        is JSONException -> {

        }

        is HttpException -> {
            // Retrofit raises HttpException for non-2xx responses, so every such status gets this
            // one generic toast.
            AppToast.show("网络开小差啦~")
        }
    }
}
