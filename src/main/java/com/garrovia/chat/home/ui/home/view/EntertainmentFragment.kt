/*
 * Shows entertainment tabs whose titles and lazily built page fragments come from the view model's
 * table result, passed to a magic-tab strip bound to the view pager. For non-male users it also
 * shows a fast-match button, whose label follows matching state from event-bus messages, the
 * app-background event and MatchState on start. A top tip sends those users to real-portrait
 * verification or a background-video upload. Tabs load on resume while no titles exist, and the
 * no-network retry button reloads them.
 */
package com.garrovia.chat.home.ui.home.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.extension.setupMagicTabs
import com.garrovia.chat.common.net.entity.H5Bean
import com.garrovia.chat.common.net.entity.MatchSocketBean
import app.config.UserStore
import app.home.EntertainmentViewModel
import app.route.Navigator
import app.ui.binding.MainTabsBinding
import app.user.AppNavigator
import app.user.CommonConfigManager
import app.user.MatchState
import app.user.UserManager
import app.viewscope.DensityUtils
import app.viewscope.onClick

class EntertainmentFragment : BaseFragment<MainTabsBinding>() {


    companion object {
        @JvmStatic
        fun create(): EntertainmentFragment {
            return EntertainmentFragment()
        }
    }

    private val viewModel by activityViewModels<EntertainmentViewModel>()
    /**
     * Factories rather than instances, so each page fragment is built only when the pager asks for
     * it. The same list objects are handed to setupMagicTabs and refilled in place, so they must
     * never be reassigned.
     */
    private val tabFragments = mutableListOf<() -> EntertainmentListFragment>()
    private val tabTitles = mutableListOf<String>()
    /**
     * Kept in a field so onDestroyView can remove the exact instance registered with
     * observeForever; a true value resets the label to the idle text.
     */
    val appBackgroundObserver = Observer<Boolean> {
        if (it) {
            binding.matchTv.text = "速配"
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MainTabsBinding {
        return MainTabsBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        // Only non-male users get the match button handlers and the label-tracking observers.
        if (!UserManager.instance.isMale()) {
            binding.matchTv.onClick {
                AppNavigator.openWebPage(UserStore.getFastMatchUrl())
            }
            LiveEventBus.get<H5Bean>("WEB_ACTION_KEY")
                .observe(viewLifecycleOwner) {
                    if (it.isMatchCall) {
                        binding.matchTv.text = if (it.isMatching) "速配中..." else "速配"
                    }
                }
            LiveEventBus.get<MatchSocketBean>("MATCH_ACTION_KEY")
                .observe(viewLifecycleOwner) {
                    if (it.isCancelMatch()) {
                        binding.matchTv.text = "速配"
                    }
                }

            // observeForever is not bound to the view lifecycle, which is why onDestroyView
            // removes this observer by hand.
            LiveEventBus.get<Boolean>("APP_BACKGROUND").observeForever(appBackgroundObserver)
        }

        viewModel.tableResult.observeWithListeners(this) {
            // Both lists are cleared before refilling, so a reload replaces the tabs instead of
            // appending to them. For example, a table of three entries yields three titles and
            // three factories, and then the strip and the pager redraw. A null result leaves both
            // lists empty, so the next resume loads again.
            onSuccess = {
                binding.noNetworkLayout.root.isVisible = false
                tabTitles.clear()
                tabFragments.clear()

                it?.table?.forEach { tab ->
                    tabTitles.add(tab.title)
                    tabFragments.add { EntertainmentListFragment.create(tab.type) }
                }
                binding.tabEntertainmentFragment.navigator?.notifyDataSetChanged()

                binding.vpType.adapter?.notifyDataSetChanged()
            }
            onError = {
                binding.noNetworkLayout.root.isVisible = true
            }

        }

        binding.tvRichList.onClick {
            AppNavigator.openWebPage(UserStore.getFortuneListUrl())
        }

    }

    override fun initView() {
        //控制娱乐页速配的显示，由全局配置控制
        CommonConfigManager.loadAppConfig(lifecycleScope) {
            // Visible only when the user is not male and the loaded config enables fast match.
            binding.matchTv.isVisible = !UserManager.instance.isMale() && it.isFemaleFastMatchShow()
        }


        context?.let {
            binding.tabEntertainmentFragment.apply {
                (this.layoutParams as ConstraintLayout.LayoutParams).let { layoutParams ->
                    layoutParams.topMargin = DensityUtils.getStatusBarHeight(it)
                    // Assigning layoutParams back applies the status-bar top margin to the tab
                    // strip.
                    this.layoutParams = layoutParams
                }
            }.setupMagicTabs(
                this@EntertainmentFragment,
                binding.vpType,
                tabFragments,
                tabTitles,
                normalTextSize = 18f,
                selectedTextSize = 22f
            )
        }
        binding.tvRichList.isVisible = false
        updateTopTip()

        binding.noNetworkLayout.actionButton.setOnClickListener {
            viewModel.loadTable()
        }

    }




    override fun onDestroyView() {
        super.onDestroyView()
        LiveEventBus.get<Boolean>("APP_BACKGROUND").removeObserver(appBackgroundObserver)
    }

    override fun onResume() {
        super.onResume()
        // Empty titles mean no load has filled the tabs yet, so each resume retries until one
        // does.
        if (tabTitles.isEmpty()) {
            viewModel.loadTable()
        }

        updateTopTip()
    }

    override fun onStart() {
        super.onStart()
        // Resyncs the label from the shared MatchState each time the fragment starts.
        binding.matchTv.text = if (MatchState.isMatching) "速配中..." else "速配"
    }

    private fun updateTopTip() {
        if (!UserManager.instance.isMale()) {
            val userInfo = UserManager.instance.userInfo
            // A null userInfo falls through to the else branch, where the null bgVideo counts as
            // empty and the upload tip shows.
            if (userInfo != null && !userInfo.isRealPortrait()) {
                binding.layoutTopTip.isVisible = true
                binding.badgeView.text = "通过真人认证即可加入推荐"
                binding.footerView.text = "去认证"
                // The click listener is replaced on every call, so repeated calls leave one
                // handler.
                binding.footerView.setOnClickListener {
                    Navigator.navigate("/user/realHeader")
                }
            } else {
                if (UserManager.instance.userInfo?.bgVideo.isNullOrEmpty()) {
                    binding.layoutTopTip.isVisible = true
                    binding.badgeView.text = "上传真人视频，可获得置顶推荐特权"
                    binding.footerView.text = "去上传"
                    binding.footerView.setOnClickListener {
                        Navigator.navigate("/user/edit")
                    }

                } else {
                    binding.layoutTopTip.isVisible = false
                }
            }
        }else binding.layoutTopTip.isVisible = false
    }

    override fun initData() {
    }

}
