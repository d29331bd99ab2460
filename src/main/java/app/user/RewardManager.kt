/*
 * Shows reward dialogs one at a time from a shared reward list. showNextReward takes the head
 * entry, shows the dialog for its type if that type's checks pass, then drops the entry. Each
 * dialog's dismiss callback calls showNextReward again, which walks the list. status and
 * rewardList must be set before the first call, since every check requires status 0 and a
 * non-empty list.
 */
package app.user

import android.content.Context
import android.text.format.DateUtils
import app.util.MmkvUtil
import com.garrovia.chat.common.dialog.CommendMaleDialog
import com.garrovia.chat.common.dialog.PerfectInfoDialog
import com.garrovia.chat.common.dialog.RegisterRewardDialog
import com.garrovia.chat.common.net.entity.RewardBean
import com.garrovia.chat.common.net.entity.RewardListResponse

/**
 * 奖励弹窗的依次显示控制
 */
object RewardManager {
    /**
     * Only 0 allows any dialog, so the default -1 blocks all of them until a caller sets it.
     */
    var status: Int = -1
    var rewardList: MutableList<RewardListResponse>? = null

    // 状态标记，避免重复弹窗
    var perfectInfoShown = false
    /**
     * This object only ever sets these flags to true, so each dialog appears at most once while
     * they stay set.
     */
    var registerRewardShown = false
    /**
     * True from the moment the register dialog is shown until its dismiss callback runs.
     */
    var rewardPending = false

    /**
     * 查找指定type的奖励数据（取最后一个匹配项）
     */
    fun getRewardBean(type: Int): RewardBean? =
        rewardList?.findLast { it.type == type }?.data?.takeIf { it.isNotEmpty() }?.get(0)

    /**
     * 判断完善资料弹窗的显示条件（动态查找type=3）
     */
    fun shouldShowPerfectInfo(): Boolean {
        if (status != 0) return false
        // The stored value is a timestamp. If it falls on today, the dialog is skipped. The
        // default 0 is never today, so a missing value passes this check.
        if (DateUtils.isToday(
                MmkvUtil.getShardedLong("FEMALE_PERFECT_INFO", 0L)
            )
        ) return false
        if (UserManager.instance.isMale()) return false
        if (rewardList?.isNotEmpty() != true) return false
        return getRewardBean(3) != null
    }

    /**
     * 判断男性注册奖励弹窗的显示条件（动态查找type=1）
     */
    fun shouldShowRegisterReward(): Boolean {
        if (status != 0) return false
        if (MmkvUtil.getShardedBoolean("MALE_REGISTER_GUIDE_DIALOG", false)
        ) return false
        if (!UserManager.instance.isMale()) return false
        if (rewardList?.isNotEmpty() != true) return false
        return getRewardBean(1) != null
    }

    /**
     * 依次弹窗
     */
    fun showNextReward(context: Context) {
        if (status != 0) return
        if (rewardList.isNullOrEmpty()) return

        // The head entry is checked (its checks look it up in the list) and then removed, so an
        // entry that fails its check is discarded. The chain only continues from a dialog's
        // dismiss callback, so a skipped or type-2 entry ends it.
        val reward = rewardList?.firstOrNull()
        when (reward?.type) {
            1 -> { // 男性注册奖励
                if (shouldShowRegisterReward() && !registerRewardShown) {
                    showRegisterRewardDialog(context)
                }
            }
            3 -> { // 完善资料奖励
                if (shouldShowPerfectInfo() && !perfectInfoShown) {
                    showPerfectInfoDialog(context)
                }
            }
            4 -> { // 推荐弹窗
                // Type 4 skips the status and flag checks and only needs non-null data.
                reward.data?.let { list ->
                    CommendMaleDialog.show(context, list) {
                        showNextReward(context)
                    }
                }
            }
            // 2 暂不处理
        }
        // Runs whether or not a dialog was shown, so the head entry is consumed either way.
        reward?.let { rewardList?.remove(it) }
    }

    fun showPerfectInfoDialog(context: Context) {
        // This check runs again here because the method is public and can be called without going
        // through showNextReward.
        if (!shouldShowPerfectInfo()) return
        perfectInfoShown = true
        PerfectInfoDialog.show(context, getRewardBean(3)) {
            showNextReward(context)
        }
    }

    fun showRegisterRewardDialog(context: Context) {
        if (!shouldShowRegisterReward()) return
        registerRewardShown = true
        rewardPending = true
        RegisterRewardDialog.show(context, getRewardBean(1)) {
            rewardPending = false // 回调后复位
            showNextReward(context)
        }
    }
}
