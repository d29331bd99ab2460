/*
 * Builds the app's confirmation dialogs and bottom action sheets, and routes each button to
 * navigation, permission settings, follow or report actions. Most methods pass titles, texts and
 * callbacks to BaseDialog.create; list choices go through showActionSheet, which showMomentMenu
 * and showPhotoPicker reuse. showMomentMenu branches on whether the moment belongs to the current
 * user and builds a two-item sheet for each case. The only shared state is the shown flag on the
 * lazy singleton, which the withdrawal dialog clears when it closes.
 */
package app.user

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.chat.ui.buildBottomListPopup
import app.common.R
import com.lxj.xpopup.XPopup
import app.route.Navigator
import app.util.SettingsOpener as PermissionUtils
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.PunishData

/**
 * The private constructor leaves the lazy instance as the only object, and every dialog method
 * lives in the companion, so callers need no instance to show a dialog.
 */
class DialogHelper private constructor() {

    companion object {
        /**
         * 实名认证请求码
         */
        const val REQUEST_CODE = 1001

        /**
         * Created once, on first access, under a lock; in this class it is read only to reach the
         * shown flag from the withdrawal dialog's onDismiss.
         */
        val instance: DialogHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DialogHelper() }

        /**
         * 真人认证
         */
        fun showVerifyTip(context : Context, tip: String? = null) {
            // Only a null tip falls back to the default text; an empty string is non-null and is
            // shown as is.
            val desc = tip ?: context.getString(R.string.filter_edit_verify_content)
            BaseDialog.create(
                context = context,
                titleTxt = "真人认证提示",
                contentTxt = desc,
                cancelTxt = context.getString(R.string.cancel),
                confirmTxt = context.getString(R.string.go_verify),
                onConfirm = {
                    Navigator.navigateWithOptionalBuilder("/user/realHeader")
                }
            )
        }

        /**
         * The position passed to onClick is the index in items, and a null onClick is handed on
         * unchanged to the popup builder.
         */
        fun showActionSheet(context : Context, items: List<String>, onClick: ((position: Int) -> Unit)?) {
            XPopup.Builder(context).buildBottomListPopup(
                context = context,
                data = items,
                listener = onClick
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
            if (feedMoment.uid == UserManager.instance.getUid()) {
                val onlyShowBySelf = feedMoment.isAllowOtherSee
                // The first label depends on isAllowOtherSee: 1 gives "仅自己可见", while null, 0 or
                // any other value gives "他人可见". Index 0 is always the visibility item and index 1
                // is delete.
                val items = listOf(if (onlyShowBySelf != null && onlyShowBySelf == 1) "仅自己可见" else "他人可见", "删除")
                showActionSheet(
                    context,
                    items
                ) {
                    // Any index other than 0 opens the delete confirmation. onVisibilityChanged
                    // runs at once, with no confirmation dialog, while onDelete runs only after
                    // the user confirms.
                    if (it == 0) {
                        onVisibilityChanged?.invoke()
                    } else {
                        BaseDialog.create(
                            context = context,
                            contentTxt = "删除该条动态？",
                            confirmTxt = "删除",
                            onConfirm = {
                                onDelete?.invoke()
                            }
                        )
                    }
                }
            } else {
                // Prefer the follow state known to FollowManger, then the moment's own flag
                val followMomentUser = FollowManger.getInstance().getFollowStatus(feedMoment.uid)
                // A non-null follow status from FollowManger wins over the moment's own flag.
                // Only when FollowManger has none does isFollowed decide, and only the value 1
                // counts as followed, so null or 0 both show "关注".
                val followState = followMomentUser
                    ?: (((feedMoment.isFollowed != null) && (feedMoment.isFollowed == 1)))

                // The label shows the action to take, not the current state: followState true
                // gives "取消关注".
                val items = listOf(if (followState) "取消关注" else "关注", "举报")
                showActionSheet(
                    context,
                    items
                ) {
                    if (it == 0) {
                        // followState was captured when the sheet was built, so the request asks
                        // for the opposite: with followState true, follow(uid, false) is sent.
                        FollowManger.getInstance().follow(feedMoment.uid, !followState)
                    } else {
                        // The moment id goes to the report request as a string, tagged as a feed
                        // report.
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
                titleTxt = "悬浮窗权限",
                contentTxt = activity.getString(R.string.float_content),
                cancelTxt = activity.getString(R.string.cancel),
                confirmTxt = activity.getString(R.string.open_quick),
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
                titleTxt = "消息通知权限",
                contentTxt = activity.getString(R.string.notification_content),
                cancelTxt = activity.getString(R.string.cancel),
                confirmTxt = activity.getString(R.string.open_quick),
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
            // A null PunishData shows nothing. Missing title or content fall back to the default
            // texts, but userId, nickname and avatar go to customer service as they are.
            data?.let {
                BaseDialog.create(
                    context = context,
                    titleTxt = it.title ?: "提示",
                    contentTxt = it.content ?: "登录异常，请联系客服",
                    cancelTxt = "取消",
                    confirmTxt = "联系客服",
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
            // Confirm starts real-name verification for a result with REQUEST_CODE (1001), so the
            // calling activity can match the returned result to this dialog. onDismiss defaults to
            // an empty lambda.
            BaseDialog.create(
                context = activity,
                contentTxt = content ?: activity.getString(R.string.completed_verify_use),
                cancelTxt = activity.getString(R.string.filter_edit_cancel),
                confirmTxt = activity.getString(R.string.go_verify),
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
            // Position 0 is the take-photo item and position 1 is the album item; the listener has
            // to map them in that order.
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
            // The host activity is read from ActivityStack at call time, so no context is passed
            // in.
            val activity = ActivityStack.getInstance().currentActivity
            // When there is no current activity, or it is finishing or destroyed, the method
            // returns without showing a dialog or changing shown, so no dialog is attached to a
            // window that is going away.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }

            // With dismissOutside false, outside taps do not close it. It closes through its own
            // buttons, which runs onDismiss.
            BaseDialog.create(
                context = activity,
                titleTxt = "满足提现额度",
                contentTxt = "已经满足提现额度，提现秒到账哦",
                confirmTxt = "去提现",
                dismissOutside = false,
                onConfirm = {
                    AppNavigator.openWithdrawal()
                },
                onDismiss = { instance.shown = false }
            )
        }
    }

    // Reset when the withdrawal dialog closes
    var shown: Boolean = false
}
