/*
 * Drives the collapsing home header: it loads home info, city info and match-switch results from
 * HomeCommendRepo into single-event LiveData, and binds two optional header bars from the latest
 * home info. showDiamondTask and bindEditTips read homeInfoLiveData.value directly, so they must
 * run after getHomeInfo has delivered; before that the value is null and both bars stay hidden.
 * The edit-profile tip bar shows at most once per day, using a timestamp stored under editTipsKey
 * when the user dismisses it.
 */
package home.commend.viewmodel

import android.view.View
import app.route.Navigator
import app.ui.binding.CollapsingHeaderBinding
import app.config.UserStore
import app.user.AppNavigator
import app.user.UserManager
import app.util.MmkvUtil
import app.util.TimeUtils
import app.viewscope.setDebouncedClick
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.CityInfoBean
import com.garrovia.chat.common.net.entity.HomeInfoBean
import com.garrovia.chat.common.net.entity.MatchSwitchBean
import home.repo.HomeCommendRepo
import res.R
import unnamed.SingleEventLiveData

class HomeCommendViewModel : BaseViewModel() {

    //每日展示一次编辑资料提醒框
    val editTipsKey = "HOME_COMMEND_EDIT_TIPS_KEY"

    private var tipsShown = false

    val repository = HomeCommendRepo()

    val homeInfoLiveData = SingleEventLiveData<HomeInfoBean>()
    /**
     * Filled by the same repository call as homeInfoLiveData but kept as a separate stream, so
     * getFirstHomeInfo does not change what the header helpers below read.
     */
    val firstHomeInfoLiveData = SingleEventLiveData<HomeInfoBean>()

    val cityInfoLiveData = SingleEventLiveData<CityInfoBean>()
    val matchSwitchLiveData = SingleEventLiveData<MatchSwitchBean>()

    fun reset() {
    }


    /**是否展示菜单任务*/
    fun showDiamondTask(commendBind: CollapsingHeaderBinding) {
        /**
         * 如果有声钻显示标识，则展示任务钻石按钮
         * 如果登录的是男用户则显示任务钻石按钮，否则就不显示任务钻石按钮
         * */
        val diamondTaskVisible = homeInfoLiveData.value?.data?.isShowDiamond() == true && UserManager.instance.isMale()
        // Needs both the server flag and a male user; missing home info gives false and hides the
        // bar.
        if (diamondTaskVisible) {
            commendBind.backIcon.setImageResource(if (UserManager.instance.isMale()) R.drawable.diamond_on else R.drawable.diamond_off) //设置菜单icon图标
            /** 任务菜单 */
            commendBind.headerBar.visibility = View.VISIBLE
            commendBind.titleText.text = homeInfoLiveData.value?.data?.taskDiamond //设置菜单标题
            commendBind.headerBar.setDebouncedClick { view: View -> openTaskPage(view) } //任务中心页面
        } else {
            commendBind.headerBar.visibility = View.GONE
        }
    }

    /**
     * 动态编辑资料提醒框
     * */
    fun bindEditTips(commendBind: CollapsingHeaderBinding) {

        // 检查今天是否已经关闭过编辑提示
        val lastShowTime = MmkvUtil.getShardedLong(editTipsKey, 0L)
        // The stored value is the time of the last dismissal; with no record it is 0, which is not
        // today, so the tip can appear until it is first dismissed.
        val isToday = TimeUtils.isSameDay(lastShowTime)

        if (!isToday && homeInfoLiveData.value?.data?.isShowEdit() == true) {
            // 如果不是今天，或者没有记录，则显示编辑提示
            commendBind.topBar.visibility = View.VISIBLE
            commendBind.subtitleText.text = homeInfoLiveData.value?.data?.userInfoRewardText
            //视图绘制完之后才能获取到提醒框的真实高度，否则显示0
            commendBind.topBar.post { adjustPaddingForTips(commendBind) }

            //关闭编辑资料提醒框
            commendBind.shareIcon.setDebouncedClick { view: View -> dismissEditTips(this, commendBind, view) }
            //编辑资料
            commendBind.topBar.setOnClickListener { view: View -> openEditProfile(view) }
        } else {
            commendBind.topBar.visibility = View.GONE
        }
    }


    /**
     * Gives the viewPager bottom padding equal to the tip bar's measured height; dismissEditTips
     * sets it back to 0.
     */
    private fun adjustPaddingForTips(commendBind: CollapsingHeaderBinding) {
        // 根据 topBar 当前高度更新 viewPager 的底部 padding
        commendBind.viewPager.setPadding(
            commendBind.viewPager.paddingLeft,
            commendBind.viewPager.paddingTop,
            commendBind.viewPager.paddingRight,
            commendBind.topBar.height
        )
    }

    /**
     * 关闭编辑资料提醒框
     * */
    fun dismissEditTips(viewModel: HomeCommendViewModel, commendBind: CollapsingHeaderBinding, view: View?) {
        // Storing the current time makes isSameDay true for the rest of the day, so bindEditTips
        // keeps the tip hidden until a later day.
        MmkvUtil.putShardedLong(viewModel.editTipsKey, System.currentTimeMillis())
        commendBind.topBar.visibility = View.GONE
        commendBind.viewPager.setPadding(
            commendBind.viewPager.paddingLeft,
            commendBind.viewPager.paddingTop,
            commendBind.viewPager.paddingRight,
            0
        )
    }

    /**
     * 打开任务中心页面
     * */
    fun openTaskPage(view: View?) {
        AppNavigator.openWebPage(UserStore.getTaskUrl())
    }

    /**
     * 编辑资料页面
     * */
    fun openEditProfile(view: View?) {
        Navigator.navigateWithOptionalBuilder("/user/edit")
    }

    /**
     * 获取用户信息、首页顶部任务列表接口
     * */
    fun getFirstHomeInfo() {
        launch({ repository.getHomeInfo() }, { result -> firstHomeInfoLiveData.value = result })
    }

    /**
     * 获取用户信息、首页顶部任务列表接口
     * */
    fun getHomeInfo() {
        launch({ repository.getHomeInfo() }, { result -> homeInfoLiveData.value = result })
    }

    /**
     * 获取城市信息
     * */
    fun getCityInfo() {
        launch({ repository.getCityInfo() }, { result -> cityInfoLiveData.value = result })
    }

    /**
     * Sends the chosen match gender and on/off state, then publishes the server's reply on
     * matchSwitchLiveData.
     */
    fun matchMale(matchGender: Int, matchOpen: Boolean) {
        launch(
            { repository.matchMale(matchGender, matchOpen) },
            { result -> matchSwitchLiveData.value = result }
        )
    }
}
