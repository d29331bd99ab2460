/*
 * Bottom popup offering actions against one target user: a blacklist toggle, report, view profile,
 * set remark, a pin toggle and cancel. On creation it binds the shared text-list layout, routes
 * clicks from all six rows to this class, and sets the blacklist and pin labels from current
 * state. Clicks are matched by view id. Blacklist, report and pin go through
 * UserManager.runWhenAllowed, so their action and the dismissal happen only if that call runs the
 * block, while profile, remark and cancel act at once. The actual blacklist and pin work is left
 * to the onBlack and onPin callbacks.
 */
package com.garrovia.chat.im.dialog

import android.content.Context
import android.view.View
import com.garrovia.chat.common.base.BaseBottomPopupView
import com.garrovia.chat.common.dialog.SetRemarkDialog
import com.garrovia.chat.common.net.entity.ImRecentConversation
import res.AppResources
import app.route.Navigator
import app.user.UserManager
import ui.binding.TextListBinding

class MessageMoreDialog(
    context: Context,
    val targetUid: String,
    val remark: String?,
    val conversation: ImRecentConversation?,
    val onBlack: () -> Unit,
    val onPin: () -> Unit
) : BaseBottomPopupView(context), View.OnClickListener {

    private var binding: TextListBinding? = null
    override fun getImplLayoutId(): Int {
        return AppResources.LayoutIds.dialog_message_more
    }

    override fun onCreate() {
        super.onCreate()
        binding = TextListBinding.bind(popupImplView)
        binding?.let {
            it.firstText.setOnClickListener(this)
            it.fifthText.setOnClickListener(this)
            it.secondText.setOnClickListener(this)
            it.sixthText.setOnClickListener(this)
            it.fourthText.setOnClickListener(this)
            it.thirdText.setOnClickListener(this)
        }
        // The label reads the blacklist flag of the current IM chat held by UserManager; any value
        // other than 1, or no chat at all, shows the add label.
        val isBlack =
            UserManager.instance.getImChat()?.meBlackTargetUser == 1
        if (isBlack) {
            binding?.firstText?.text =
                context.getString(AppResources.StringRes.remove_from_blacklist)
        } else {
            binding?.firstText?.text = context.getString(AppResources.StringRes.add_to_blacklist)
        }

        // 根据当前会话状态初始化置顶文案
        conversation?.let {
            binding?.thirdText?.text = if (it.isPinned) {
                context.getString(AppResources.StringRes.cancel_pin)
            } else {
                context.getString(AppResources.StringRes.pin_conversation)
            }
        }

        // Without a conversation the pin row is hidden, and the pin label set above is skipped in
        // that case too.
        if (conversation == null) {
            binding?.thirdText?.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            AppResources.IdRes.tv_black -> { // 拉黑 / 取消拉黑
                UserManager.instance.runWhenAllowed(runnable = {
                    onBlack()
                    dismiss()
                })


            }

            AppResources.IdRes.tv_report -> { // 举报
                UserManager.instance.runWhenAllowed(runnable = {
                    Navigator.navigateWithString("/common/report", targetUid)
                    dismiss()
                })
            }

            AppResources.IdRes.tv_cancel -> {
                dismiss()
            }

            AppResources.IdRes.tv_user_detail -> { // 查看资料
                Navigator.navigateWithString("/home/userDetail", targetUid)
                dismiss()
            }

            // The remark dialog is opened with the remark passed in, which may be null, before
            // this popup is dismissed.
            AppResources.IdRes.tv_set_remark -> { // 修改备注
                SetRemarkDialog.show(context, targetUid, remark)
                dismiss()
            }

            AppResources.IdRes.tv_pin -> { // 置顶 / 取消置顶
                UserManager.instance.runWhenAllowed(runnable = {
                    onPin()
                    dismiss()
                })
            }
        }
    }
}
