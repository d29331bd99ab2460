/*
 * Builds a home screen with a collapsing header (a grid of recommended modules) above a tab pager
 * of list pages, driven by a view model shared with the host activity. initData starts the
 * city-info and first-home-info requests. The first-home-info result rebuilds the tab factories,
 * titles and type codes and rebinds the indicator, while the home-info result sizes the header and
 * sets up the grid. For male users, match-switch results and match socket events drive the
 * adapter's selection state, and onResume requests home info while needsRefresh is true.
 */
package com.garrovia.chat.home.ui.commend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.extension.bindMagicIndicator
import com.garrovia.chat.common.extension.setRecyclerSpacing
import com.garrovia.chat.common.net.entity.MatchSocketBean
import com.garrovia.chat.home.ui.home.dialog.SignDialog
import app.home.adapter.BannerAdapter2
import app.home.adapter.PositionHolder
import app.ui.binding.CollapsingHeaderBinding
import app.route.Navigator
import app.viewscope.DensityUtils
import app.viewscope.click
import app.user.UserManager
import res.AppResources
import home.commend.viewmodel.HomeCommendViewModel

class HomeCommendFragment : BaseFragment<CollapsingHeaderBinding>() {
    /**
     * Scoped to the host activity, so other fragments of the same activity that ask for this type
     * get the same instance and its cached LiveData values.
     */
    val viewModel: HomeCommendViewModel by activityViewModels()
    /**
     * Created in initView and null before it, which is why every use goes through a safe call.
     */
    var adapter: BannerAdapter2? = null

    // 是否需要刷新
    var needsRefresh = true

    /**
     * tabFactories, tabTitles and tabTypes are filled together in one pass, so one index refers to
     * the same tab in all three.
     */
    var tabFactories: List<() -> Fragment> = ArrayList()
    var tabTitles: List<String> = emptyList()
    var tabTypes: ArrayList<Int> = ArrayList()

    companion object {
        @JvmStatic
        fun newInstance(): HomeCommendFragment {
            return HomeCommendFragment()
        }
    }

    /**
     * offset is zero when expanded and negative when collapsing: with totalScrollRange 200 and
     * offset -50, alpha is 0.25, the grid gets 0.75 and the background alpha becomes 191.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // 顶部模块可见时，随滚动淡出
        if (binding.collapsingToolbar.visibility == View.VISIBLE) {
            val alpha = Math.abs(offset * 1.0f) / appBarLayout.totalScrollRange
            binding.recyclerView.alpha = 1 - alpha
            binding.appBar.background.alpha = ((1.0f - alpha) * 255).toInt()
        }
    }

    /**
     * Only a cancel event clears the selection; any other match event is ignored here.
     */
    private fun onMatchSocket(matchSocketBean: MatchSocketBean) {
        if (matchSocketBean.isCancelMatch()) {
            adapter?.updateSelection(false)
        }
    }

    /**
     * The selection callback maps the pager index to a tab type through tabTypes, so it depends on
     * tabTypes having one entry per tab in the same order.
     */
    private fun setupMagicIndicator() {
        binding.tabIndicator.bindMagicIndicator(
            this,
            binding.viewPager,
            tabFactories,
            tabTitles,
            textSize = 18.0f,
            textSizeSelected = 22.0f
        ) { index ->
            // 记录选中状态
            PositionHolder.position = tabTypes[index]
            // 选中第二个标签时，若接口返回需要设置家乡，则弹出弹窗
            if (index == 1) {
                // Reads the cached city-info value; if that request has not yet succeeded, no
                // dialog is shown.
                val cityInfoBean = viewModel.cityInfoLiveData.value?.data
                cityInfoBean?.let {
                    if (it.isSettingsHometown) {
                        // 尝试显示对话框
                        HometownDialog.showIfFirstTime(binding.root.context)
                    }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CollapsingHeaderBinding {
        return CollapsingHeaderBinding.inflate(inflater)
    }

    override fun initData() {
        viewModel.getCityInfo()
        viewModel.getFirstHomeInfo()
    }

    override fun initListener() {
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            onAppBarOffsetChanged(
                appBarLayout,
                offset
            )
        })

        binding.closeIcon.click { view: View -> onFilterClick(view) }
        binding.cornerIcon.click { view: View -> onSignClick(view) }
        // recommendModule and homeTabTitles below are members of the success data that the
        // setOnSuccess block runs against.
        viewModel.homeInfoLiveData.observeWithListeners(this) {
            setOnSuccess {
                val activity = requireActivity()
                val statusBarHeight = DensityUtils.getStatusBarHeight(activity)
                // More than two modules selects the taller header sizes used below.
                val isMaxShowTwoColumnModules = (recommendModule?.size ?: 0) > 2
                // 设置模块信息
                if (binding.recyclerView.layoutManager == null) {
                    val spanCount = recommendModule?.size ?: 4
                    binding.recyclerView.layoutManager =
                        GridLayoutManager(requireContext(), if (spanCount != 0) spanCount else 4)
                    adapter?.homeInfo = this
                }
                binding.collapsingToolbar.visibility =
                    if ((recommendModule?.size ?: 0) > 0) View.VISIBLE else View.GONE
                if (binding.collapsingToolbar.visibility == View.VISIBLE) {
                    // With 3 modules the app bar is 166dp plus the status bar and the toolbar is
                    // 122dp; with 1 or 2 they are 146dp and 102dp.
                    binding.appBar.layoutParams.height =
                        DensityUtils.dp(if (isMaxShowTwoColumnModules) 166 else 146) + statusBarHeight
                    binding.collapsingToolbar.layoutParams.height =
                        DensityUtils.dp(if (isMaxShowTwoColumnModules) 122 else 102)
                    binding.appBar.setBackgroundResource(AppResources.Header.moduleBackground)
                } else {
                    // Without modules the header falls back to the same plain 44dp bar that
                    // initView sets.
                    binding.appBar.layoutParams.height =
                        DensityUtils.dp(44) + DensityUtils.getStatusBarHeight(requireActivity())
                    binding.appBar.setBackgroundResource(AppResources.Toolbar.plainBackground)
                }
                viewModel.showDiamondTask(binding)
                viewModel.bindEditTips(binding)
            }
        }
        viewModel.cityInfoLiveData.observeWithListeners(this) {
            setOnSuccess {
            }
        }
        // The user check runs once, when the listeners are registered, so these two observers
        // exist only for male users.
        if (UserManager.instance.isMale()) {
            viewModel.matchSwitchLiveData.observeWithListeners(this) {
                setOnSuccess {
                    adapter?.updateSelection(isMatching())
                }
            }
            // Every event posted on this key is cast to MatchSocketBean, so posters must send that
            // type.
            LiveEventBus.get<Any>("MATCH_ACTION_KEY")
                .observe(this) { matchSocketBean: Any ->
                    onMatchSocket(matchSocketBean as MatchSocketBean)
                }
        }
        viewModel.firstHomeInfoLiveData.observeWithListeners(this) {
            setOnSuccess {
                // contentLayout is hidden on success and shown on failure or error; the action
                // button calls onRefreshClick to request first home info again.
                binding.contentLayout.visibility = View.GONE
                // 每次请求成功后重新构建标签列表
                val tempFactories = ArrayList<() -> Fragment>()
                val tempTitles = ArrayList<String>()
                tabTypes.clear()
                homeTabTitles?.forEach {
                    tempFactories += { CommendListFragment.newInstance(it.type) }
                    tempTitles += it.title
                    // tabTypes is cleared before each reload, so the index lookup in the tab
                    // callback matches the current set of tabs.
                    tabTypes.add(it.type)
                }

                // 更新缓存数据
                tabFactories = tempFactories
                tabTitles = tempTitles
                setupMagicIndicator()
            }
            setOnFailed { _: Int?, _: String? ->
                binding.contentLayout.visibility = View.VISIBLE
            }
            setOnError {
                binding.contentLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sets the header height used until home info arrives.
     */
    override fun initView() {
        //  设置首页顶部
        binding.appBar.layoutParams.height =
            DensityUtils.dp(44) + DensityUtils.getStatusBarHeight(requireActivity())
        binding.recyclerView.itemAnimator?.changeDuration = 0L
        adapter = BannerAdapter2(viewModel)
        // Top padding equal to the status bar height keeps the app bar content below it, or 0 when
        // no context is attached.
        binding.appBar.setPadding(
            0,
            context?.let { DensityUtils.getStatusBarHeight(it) }
                ?: 0, 0, 0)

        binding.recyclerView.setRecyclerSpacing(9)
        binding.recyclerView.itemAnimator?.changeDuration = 0L
        binding.recyclerView.adapter = adapter
        binding.subLayout.actionButton.click { onRefreshClick(it) }
    }

    override fun onResume() {
        super.onResume()
        // Within this class the flag is never set back to true, so only the first resume requests
        // home info.
        if (needsRefresh) {
            // 执行加载模块操作
            viewModel.getHomeInfo()
            // 重置刷新标志
            needsRefresh = false
        }
    }

    private fun onRefreshClick(view: View) {
        viewModel.getFirstHomeInfo()
    }

    private fun onFilterClick(view: View) {
        Navigator.navigate("/home/filter")
    }

    private fun onSignClick(view: View) {
        context?.let { SignDialog.show(it) }
    }
}
