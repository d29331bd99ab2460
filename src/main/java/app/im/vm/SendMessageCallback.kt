/*
 * Handles the result of sending one chat message and updates that message in the view model. Both
 * outcomes run on the main dispatcher inside the view model's scope. Each sets the message's
 * status and republishes it through updatedMessage. On error, the SDK code is first mapped to a
 * toast, a recharge flow or a one-off dialog. Restriction flags on the view model keep the same
 * dialog from opening repeatedly.
 */
package app.im.vm

import androidx.lifecycle.viewModelScope
import app.config.UserStore
import app.route.Navigator
import app.user.ActivityStack
import app.user.AppNavigator
import app.user.CommonConfigManager
import com.garrovia.chat.R
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.util.AppToast
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * info is mutated in place. chatDailyExpression is copied into it only on success, and
 * securityCheck gates the dialog for code 120010.
 */
class SendMessageCallback(
    val viewModel: MessageViewModel,
    val info: ImMessageInfo,
    val chatDailyExpression: Int,
    val securityCheck: Boolean
) : V2TIMSendCallback<V2TIMMessage> {

    override fun onSuccess(message: V2TIMMessage?) {
        // Switching to the main dispatcher means updatedMessage is assigned on the main thread.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            info.status = 2
            info.innerChatDailyExpression = chatDailyExpression
            viewModel.updatedMessage.value = info
        }
    }

    override fun onError(errorCode: Int, desc: String?) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            when (errorCode) {
                120001 -> AppToast.show(BaseApplication.instance.getString(R.string.im_send_error_120001))
                120002 -> AppToast.show(BaseApplication.instance.getString(R.string.im_send_error_120002))
                120003 -> AppToast.show(BaseApplication.instance.getString(R.string.im_send_error_120003))
                120004 -> {
                    // The recharge type is fetched first. If nativePay is 1, the in-app diamond
                    // dialog opens; any other value shows a toast and opens the recharge web page.
                    CommonConfigManager.fetchRechargeType {
                        if (it.nativePay == 1){
                            BuyDiamondListDialog.show(
                                page = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage,
                                type = BuyDiamondDialogType.CHAT.type
                            )
                        }else{
                            AppToast.show("钻石不足，请充值")
                            AppNavigator.openWebPage(UserStore.getRechargeUrl())
                        }
                    }
                }
                120005 -> AppToast.show("对方暂不支持发送消息")
                120006 -> {
                    // While this flag stays set, further 120006 errors show no new dialog.
                    if (!viewModel.isCallRestricted) {
                        viewModel.isCallRestricted = true
                        viewModel.showConfirmDialog(null, 120006)
                    }
                }
                120008 -> {
                    // A description supplied with the error takes precedence over the default
                    // text. Codes 120013 and 120014 follow the same rule.
                    if (desc.isNullOrEmpty()) {
                        AppToast.show("对方账号涉嫌违规，无法发送消息")
                    } else {
                        AppToast.show(desc)
                    }
                }
                120010 -> {
                    // Without securityCheck, this code only marks the message as failed.
                    if (securityCheck && !viewModel.isVideoRestricted) {
                        viewModel.isVideoRestricted = true
                        viewModel.showConfirmDialog("检测到你的账户存在安全问题，为保证正常使用请立即完成实名认证", 120010)
                    }
                }
                120011 -> {
                    if (!viewModel.isFileRestricted) {
                        val activity = ActivityStack.getInstance().currentActivity
                        // The flag is set only when an activity exists to host the dialog. If
                        // there is none, a later 120011 error tries again.
                        if (activity != null) {
                            viewModel.isFileRestricted = true
                            // Dismissing the dialog calls resetRestriction(120011), which lets the
                            // dialog appear again on a later error.
                            BaseDialog.create(
                                activity,
                                "认证后收益翻倍",
                                "现在收益为最低档位，认证后收益才能翻倍哦",
                                "",
                                "去认证",
                                dismissOutside = false,
                                onConfirm = {
                                    Navigator.navigateTo("/user/realHeader")
                                },
                                onDismiss = {
                                    viewModel.resetRestriction(120011)
                                }
                            )
                        }
                    }
                }
                120012 -> AppToast.show("今日主动发起私信数量已达上限")
                120013 -> {
                    AppToast.show(if (desc.isNullOrEmpty()) "账号存在风险，无法使用该功能" else desc)
                }
                120014 -> {
                    AppToast.show(if (desc.isNullOrEmpty()) "本账号涉嫌违规，无法发送消息" else desc)
                }
            }

            // 更新消息状态为失败
            info.status = 3
            // Every error, including codes not listed above, ends with status 3 being published
            // after any toast or dialog has started.
            viewModel.updatedMessage.value = info
        }
    }

    /**
     * Send progress is ignored.
     */
    override fun onProgress(progress: Int) {
        // 进度回调
    }
}
