package com.garrovia.chat.home.ui.home.view

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.net.entity.MyInfo
import app.viewscope.DensityUtils
import app.util.CountFormatter
import app.user.CommonConfigManager
import app.user.UserManager
import resources.AppResources

/**
 * Binds a MyInfo response onto the fragment's views; every branch sets both states of each view,
 * so repeated calls overwrite earlier results.
 */
class MyInfoHandler(private val fragment: MineFragment) : (MyInfo) -> Unit {
    override fun invoke(myinfo: MyInfo) {
        val todaySignInRecord = myinfo.todaySignInRecord
        // Only the value 1 counts as signed in; any other value shows the button enabled at full
        // opacity.
        if (todaySignInRecord.todaySignIn == 1) {
            fragment.binding.btnSignIn.setText("已签到")
            fragment.binding.btnSignIn.alpha = 0.5f
        } else {
            fragment.binding.btnSignIn.setText("去签到")
            fragment.binding.btnSignIn.alpha = 1f
        }
        fragment.activityDesc = todaySignInRecord.activityDesc
        fragment.binding.tvSignDays.setText(todaySignInRecord.signDays)
        // The list is cleared before adding so a refresh replaces, not appends, the sign-in
        // entries.
        fragment.signInList.clear()
        fragment.signInList.addAll(todaySignInRecord.signInList)
        fragment.signInAdapter.notifyDataSetChanged()
        val binding = fragment.binding
        binding.womanLevel.setContent(myinfo.womanLevel)
        // Feed and visitor counts fall back to "0" when null; follow and fans counts have no
        // fallback.
        binding.tvFeedNum.setFirstLineText(myinfo.feedNum ?: "0")
        binding.tvVisitorNum.setFirstLineText(myinfo.visitorNum ?: "0")
        binding.tvFollowNum.setFirstLineText(myinfo.followNum)
        binding.tvFansNum.setFirstLineText(myinfo.fansNum)
        binding.taskItem.setTitle(myinfo.taskText)
        binding.taskItem.setContent(myinfo.taskTypeName)
        // The icon is picked by a substring match on the task text, so a server wording change
        // switches the icon.
        if (myinfo.taskText.contains("现金")) {
            binding.taskItem.ivLeft?.setImageResource(AppResources.drawable.ic_task_cash)
        } else {
            binding.taskItem.ivLeft?.setImageResource(AppResources.drawable.ic_task_default)
        }
        fragment.bannerList.clear()
        fragment.bannerList.addAll(myinfo.banner)
        fragment.bannerAdapter.notifyDataSetChanged()
        // The banner is hidden when the list is empty, after the adapter has already been given
        // the empty list.
        binding.banner.visibility =
            if (myinfo.banner.isNotEmpty()) View.VISIBLE else View.GONE
        val userinfo = UserManager.getInstance().userInfo
        // With no logged-in user, the word label, real-name bar and padding keep whatever state
        // they had before.
        if (userinfo != null) {
            val sex = userinfo.sex
            val showWoman = sex == 2
            binding.tvWord.visibility = if (showWoman) View.VISIBLE else View.GONE
            val showFemale = sex == 1
            // Sex 1 always skips the real-name bar; other users skip it only when both avatar and
            // real-name status equal 2.
            val showReal = showFemale || (myinfo.avatarStatus == 2 && myinfo.realStatus == 2)
            if (showReal) {
                binding.bottomRealName.visibility = View.GONE
                binding.layoutContent.setPadding(
                    binding.layoutContent.paddingLeft, binding.layoutContent.paddingTop,
                    binding.layoutContent.paddingRight, 0
                )
            } else {
                // The 84dp bottom padding keeps content clear of the visible real-name bar; the
                // hidden case resets it to 0.
                binding.layoutContent.setPadding(
                    binding.layoutContent.paddingLeft, binding.layoutContent.paddingTop,
                    binding.layoutContent.paddingRight, DensityUtils.dp(84)
                )
                binding.bottomRealName.visibility = View.VISIBLE
                binding.realNameTag.isSelected = myinfo.realStatus == 2
                // The raw status is stored as the view tag so click handling can read it later.
                binding.realNameTag.setTag(myinfo.realStatus)
                binding.avatarTag.isSelected = myinfo.avatarStatus == 2
                binding.avatarTag.setTag(myinfo.avatarStatus)
            }
        }
        if (myinfo.isShowUserInfoReward == 1) {
            if (UserManager.getInstance().isMale) {
                binding.tvEditRewardTip.visibility = View.VISIBLE
                binding.tvEditRewardTip.setBackgroundResource(AppResources.drawable.bg_reward_tip_male)
            } else {
                binding.tvEditRewardTip.visibility = View.VISIBLE
                binding.tvEditRewardTip.setBackgroundResource(AppResources.drawable.bg_reward_tip_female)
            }
        } else {
            binding.tvEditRewardTip.visibility = View.GONE
        }
        // The reward tip ends up hidden whatever the branch above chose
        binding.tvEditRewardTip.visibility = View.GONE
        binding.vipButton.setText(myinfo.vip.button)
        binding.vipExplain.setText(myinfo.vip.explain)
        binding.tvNewLookMe.visibility =
            if (myinfo.unread.visitor > 0) View.VISIBLE else View.GONE
        binding.tvNewLookMe.setText(CountFormatter.format(myinfo.unread.visitor))
        // Posts the unread visitor count every time data binds, including when it is zero.
        LiveEventBus.get("WHO_SEE_ME_CLEAR_READ").post(myinfo.unread.visitor)
        binding.tvTopupTips.visibility = if (myinfo.hasRechargeFirst) View.VISIBLE else View.GONE
        binding.itemInvite.visibility = if (myinfo.inviteShow == 1) View.VISIBLE else View.GONE
        binding.itemInvite.setContent(myinfo.inviteText)
        binding.itemInviteCode.visibility =
            if (myinfo.needFillInviteCode == 1) View.VISIBLE else View.GONE
        val config = CommonConfigManager.getCachedAppConfig()
        // The config may be absent from cache; then the invite-code item follows
        // needFillInviteCode alone.
        if (UserManager.getInstance().isMale && config != null && config.disableManBind == 1) {
            binding.itemInviteCode.visibility = View.GONE
        }
        binding.itemReport.setNewRed(myinfo.hasNewReport == 1)
    }
}
