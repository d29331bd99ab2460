package app.user

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.chat.ui.showBottomList
import app.common.R
import app.popup.Popup
import app.route.Navigator
import app.util.SettingsOpener as PermissionUtils
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.PunishData

class DialogHelper private constructor() {

    companion object {
        /**
         * 实名认证请求码
         */
        const val REQUEST_CODE = 1001

        /**
         * A single instance is created lazily and synchronized, so it carries the shown flag for
         * callers on any thread.
         */
        val instance: DialogHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DialogHelper() }

        /**
         * 真人认证
         */
        fun showVerifyTip(context : Context, tip: String? = null) {
            val desc = tip ?: context.getString(R.string.filter_edit_verify_content)
            BaseDialog.create(
                context = context,
                title = "真人认证提示",
                content = desc,
                cancelText = context.getString(R.string.cancel),
                confirmText = context.getString(R.string.go_verify),
                onConfirm = {
                    Navigator.navigateWithOptionalBuilder("/user/realHeader")
                }
            )
        }

        fun showActionSheet(context : Context, items: List<String>, onClick: ((position: Int) -> Unit)?) {
            showBottomList(
                builder = Popup.PopupBuilder(context),
                context = context,
                dataSource = items,
                onClickListener = onClick
            ).show()
        }

        /**
         * Show dynamic menu modal
         */
        fun showMomentMenu(
            context: Context,
            feedMoment: LifeMoment,
            onDelete: (() -> Unit)? = null,
            onVisibilityChanged: (() -> Unit)? = null
        ) {
            // If dynamic uid is self
            if (feedMoment.uid == UserManager.instance.uid) {
                val onlyShowBySelf = feedMoment.isAllowOtherSee
                // Only isAllowOtherSee == 1 shows "仅自己可见". Null and every other value show "他人可见".
                val items = listOf(if (onlyShowBySelf != null && onlyShowBySelf == 1) "仅自己可见" else "他人可见", "删除")
                showActionSheet(
                    context,
                    items
                ) {
                    // Position 0 is always the first item, the visibility or follow entry. Any
                    // other position is treated as the second item, delete or report.
                    if (it == 0) {
                        onVisibilityChanged?.invoke()
                    } else {
                        // Deletion goes through a second confirm dialog, and onDelete runs only on
                        // confirm. If onDelete is null, confirming closes the dialog with no other
                        // effect.
                        BaseDialog.create(
                            context = context,
                            content = "删除该条动态？",
                            confirmText = "删除",
                            onConfirm = {
                                onDelete?.invoke()
                            }
                        )
                    }
                }
            } else {
                // Prefer the follow state known to FollowManager, then the moment's own flag
                val followMomentUser = FollowManager.getInstance().getFollowStatus(feedMoment.uid)
                // A non-null follow status from FollowManager wins over the moment's own flag.
                // Only when FollowManager has none does isFollowed decide, and only the value 1
                // counts as followed, so null or 0 both show "关注".
                val followState = followMomentUser
                    ?: (((feedMoment.isFollowed != null) && (feedMoment.isFollowed == 1)))

                val items = listOf(if (followState) "取消关注" else "关注", "举报")
                showActionSheet(
                    context,
                    items
                ) {
                    if (it == 0) {
                        // Sends the opposite of the state the menu was built with. If the state
                        // changes while the sheet is open, the tap still uses the earlier value.
                        FollowManager.getInstance().followUser(feedMoment.uid, !followState)
                    } else {
                        ReportHelper.request(
                            feedMoment.id.toString(),
                            ReportHelper.TipType.Feed
                        )
                    }
                }
            }
        }

        /**
         * 悬浮窗权限提示
         */
        fun showFloatPermissionTip(activity: FragmentActivity) {
            BaseDialog.create(
                context = activity,
                title = "悬浮窗权限",
                content = activity.getString(R.string.float_content),
                cancelText = activity.getString(R.string.cancel),
                confirmText = activity.getString(R.string.open_quick),
                onConfirm = {
                    PermissionUtils.openFloatPermission(activity)
                }
            )
        }

        /**
         * 消息通知权限提示
         */
        fun showNotificationPermissionTip(activity: FragmentActivity, onCancel: () -> Unit) {
            BaseDialog.create(
                context = activity,
                title = "消息通知权限",
                content = activity.getString(R.string.notification_content),
                cancelText = activity.getString(R.string.cancel),
                confirmText = activity.getString(R.string.open_quick),
                onCancel = {
                    onCancel.invoke()
                },
                onConfirm = {
                    PermissionUtils.openNotificationPermission(activity)
                }
            )
        }

        /**
         * 封禁提示
         */
        fun showPunishNotice(context: Context, data: PunishData?) {
            // A null PunishData shows nothing. A null title or content falls back to the default
            // text.
            data?.let {
                BaseDialog.create(
                    context = context,
                    title = it.title ?: "提示",
                    content = it.content ?: "登录异常，请联系客服",
                    cancelText = "取消",
                    confirmText = "联系客服",
                    onConfirm = {
                        AppNavigator.openCustomerService(it.userId, it.nickname, it.avatar)
                    }
                )
            }
        }

        /**
         * 实名认证提示, 需要实名认证
         */
        fun showRealNameVerifyTip(activity: FragmentActivity, content: String? = null, onDismiss: () -> Unit = {}) {
            BaseDialog.create(
                context = activity,
                content = content ?: activity.getString(R.string.completed_verify_use),
                cancelText = activity.getString(R.string.filter_edit_cancel),
                confirmText = activity.getString(R.string.go_verify),
                onConfirm = {
                    Navigator.navigateForResult(
                        "/user/realName",
                        activity,
                        REQUEST_CODE
                    )
                },
                onDismiss = onDismiss
            )
        }

        /**
         * Photo selection list modal
         */
        fun showPhotoPicker(context : Context, onClickListener: ((position: Int) -> Unit)?) {
            // Position 0 is take photo and 1 is album select, in the order of this list.
            showActionSheet(
                context,
                listOf(context.getString(R.string.take_photo_up), context.getString(R.string.album_select_up)),
                onClickListener
            )
        }

        /**
         * 满足提现额度提示
         */
        fun showWithdrawLimit() {
            val activity = ActivityStack.getInstance().getCurrentActivity()
            // Returns with no dialog when there is no current activity or it is finishing or
            // destroyed, because a dialog needs a live window to attach to.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }

            // With cancelable and cancelOnTouchOutside both false, back and outside taps do not
            // close it. It closes through its own buttons, which runs onClose.
            BaseDialog.create(
                context = activity,
                title = "满足提现额度",
                content = "已经满足提现额度，提现秒到账哦",
                confirmText = "去提现",
                cancelable = false,
                cancelOnTouchOutside = false,
                onConfirm = {
                    AppNavigator.openWithdrawal()
                },
                onClose = { instance.shown = false }
            )
        }
    }

    // Reset when the withdrawal dialog closes
    var shown: Boolean = false
}
