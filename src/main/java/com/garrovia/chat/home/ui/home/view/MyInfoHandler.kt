/*
 * Pushes one MyInfo snapshot onto the MineFragment's views, reading and writing the fragment's
 * binding, sign-in list, banner list, adapters and lastValue. Sign-in state, counters, task row,
 * banners, verification footer, reward tip, VIP text, visitor badge and invite rows are each set
 * from the snapshot. Some rows also depend on the logged-in user's sex from UserManager and on the
 * cached app config. Each call overwrites the earlier values, so it can run again on every
 * refresh.
 */
package com.garrovia.chat.home.ui.home.view

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.net.entity.MyInfo
import app.viewscope.DensityUtils
import app.util.formatBadgeCount
import app.user.CommonConfigManager
import app.user.UserManager
import resources.AppResources

/**
 * Implements the function type (MyInfo) -> Unit, so an instance can be passed wherever a MyInfo
 * callback is expected.
 */
class MyInfoHandler(private val fragment: MineFragment) : (MyInfo) -> Unit {
    override fun invoke(myinfo: MyInfo) {
        val todaySignInRecord = myinfo.todaySignInRecord
        // Only todaySignIn == 1 gives the dimmed signed-in state at 0.5 alpha; any other value,
        // including 0, shows the active button at full alpha.
        if (todaySignInRecord.todaySignIn == 1) {
            fragment.binding.actionButton.setText("已签到")
            fragment.binding.actionButton.alpha = 0.5f
        } else {
            fragment.binding.actionButton.setText("去签到")
            fragment.binding.actionButton.alpha = 1f
        }
        fragment.lastValue = todaySignInRecord.activityDesc
        fragment.binding.textEight.setText(todaySignInRecord.signDays)
        // The adapter reads the fragment's list, so the list is cleared and refilled before
        // notifyDataSetChanged; notifying first would show stale rows.
        fragment.signList.clear()
        fragment.signList.addAll(todaySignInRecord.signInList)
        fragment.signInAdapter.notifyDataSetChanged()
        val binding = fragment.binding
        binding.itemView13.setContent(myinfo.womanLevel)
        // Null feed and visitor counts show "0", while follow and fans counts are passed through
        // unchanged.
        binding.twoLineTwo.setFirstLineText(myinfo.feedNum ?: "0")
        binding.twoLineFour.setFirstLineText(myinfo.visitorNum ?: "0")
        binding.twoLineThree.setFirstLineText(myinfo.followNum)
        binding.twoLineOne.setFirstLineText(myinfo.fansNum)
        binding.itemView6.setTitle(myinfo.taskText)
        binding.itemView6.setContent(myinfo.taskTypeName)
        // The left icon is picked by whether the task title contains the cash keyword, not by a
        // type field.
        if (myinfo.taskText.contains("现金")) {
            binding.itemView6.ivLeft?.setImageResource(AppResources.drawable.ic_task_cash)
        } else {
            binding.itemView6.ivLeft?.setImageResource(AppResources.drawable.ic_task_default)
        }
        fragment.bannerList.clear()
        fragment.bannerList.addAll(myinfo.banner)
        fragment.bannerAdapter.notifyDataSetChanged()
        binding.banner.visibility =
            if (myinfo.banner.isNotEmpty()) View.VISIBLE else View.GONE
        // With no user info, this block is skipped, so textTen, the footer and the padding keep
        // whatever state they had before.
        val userinfo = UserManager.instance.userInfo
        if (userinfo != null) {
            val sex = userinfo.sex
            val showWoman = sex == 2
            binding.textTen.visibility = if (showWoman) View.VISIBLE else View.GONE
            val showFemale = sex == 1
            // For example, sex 1 hides the footer, sex 2 with avatarStatus 2 and realStatus 2 also
            // hides it, and sex 2 with realStatus 1 shows it.
            val showReal = showFemale || (myinfo.avatarStatus == 2 && myinfo.realStatus == 2)
            if (showReal) {
                binding.bottomLayout.visibility = View.GONE
                binding.contentLayout.setPadding(
                    binding.contentLayout.paddingLeft, binding.contentLayout.paddingTop,
                    binding.contentLayout.paddingRight, 0
                )
            } else {
                // The 84dp bottom padding leaves room for the footer so it does not cover the end
                // of the content.
                binding.contentLayout.setPadding(
                    binding.contentLayout.paddingLeft, binding.contentLayout.paddingTop,
                    binding.contentLayout.paddingRight, DensityUtils.dp(84)
                )
                binding.bottomLayout.visibility = View.VISIBLE
                binding.twoLineSix.isSelected = myinfo.realStatus == 2
                // Each tag holds the raw status, so code that reads the tag sees more than the
                // selected flag.
                binding.twoLineSix.setTag(myinfo.realStatus)
                binding.twoLineFive.isSelected = myinfo.avatarStatus == 2
                binding.twoLineFive.setTag(myinfo.avatarStatus)
            }
        }
        if (myinfo.isShowUserInfoReward == 1) {
            if (UserManager.instance.isMale()) {
                binding.labelTwo.visibility = View.VISIBLE
                binding.labelTwo.setBackgroundResource(AppResources.drawable.bg_reward_tip_male)
            } else {
                binding.labelTwo.visibility = View.VISIBLE
                binding.labelTwo.setBackgroundResource(AppResources.drawable.bg_reward_tip_female)
            }
        } else {
            binding.labelTwo.visibility = View.GONE
        }
        // The reward tip ends up hidden unless the server flags it as shown
        if (myinfo.isShowUserInfoReward != 1) binding.labelTwo.visibility = View.GONE
        binding.textSix.setText(myinfo.vip.button)
        binding.textSeven.setText(myinfo.vip.explain)
        binding.textNine.visibility =
            if (myinfo.unread.visitor > 0) View.VISIBLE else View.GONE
        binding.textNine.setText(formatBadgeCount(myinfo.unread.visitor))
        // The visitor count is posted on every refresh, including 0.
        LiveEventBus.get<Int>("WHO_SEE_ME_CLEAR_READ").post(myinfo.unread.visitor)
        binding.textFive.visibility = if (myinfo.hasRechargeFirst) View.VISIBLE else View.GONE
        binding.itemView2.visibility = if (myinfo.inviteShow == 1) View.VISIBLE else View.GONE
        binding.itemView2.setContent(myinfo.inviteText)
        binding.itemView3.visibility =
            if (myinfo.needFillInviteCode == 1) View.VISIBLE else View.GONE
        val config = CommonConfigManager.getCachedAppConfig()
        // A null cached config leaves the invite-code row as the server flag set it.
        if (UserManager.instance.isMale() && config != null && config.disableManBind == 1) {
            binding.itemView3.visibility = View.GONE
        }
        binding.itemView5.setNewRed(myinfo.hasNewReport == 1)
    }
}
