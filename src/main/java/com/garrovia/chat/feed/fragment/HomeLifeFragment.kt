/*
 * Hosts a tab indicator over a ViewPager2 whose tabs come from a table loaded through HomeLifeVM.
 * onResume calls loadTable only while no tabs are held. The tableResult observer clears and
 * refills the title and factory lists in place, since those same list objects were handed to
 * bindTabs in initView. It then notifies the indicator and pager adapter and jumps to the default
 * tab. On error an included view with a retry button is shown, and a sticky bus event drives the
 * badge text.
 */
package com.garrovia.chat.feed.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ViewPagerIndicatorBinding
import app.feed.vm.HomeLifeVM
import app.route.LifeRoutes
import app.route.Navigator
import app.util.formatBadgeCount
import app.viewscope.DensityUtils
import app.viewscope.ViewClickUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.extension.bindTabs
import com.garrovia.chat.common.extension.disableOverScroll

@Route(path = "/life/home")
class HomeLifeFragment : BaseFragment<ViewPagerIndicatorBinding>() {

    /**
     * viewModels() scopes the view model to this fragment, so tableResult outlives view recreation
     * within it.
     */
    private val viewModel: HomeLifeVM by viewModels()

    /**
     * Holds one factory per tab, in the same order as tabTitles; both lists must stay the same
     * length and index-aligned.
     */
    private val tabFragmentFactories = mutableListOf<() -> Fragment>()

    private val tabTitles = mutableListOf<String>()

    private var resumeTime = 0L

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewPagerIndicatorBinding =
        ViewPagerIndicatorBinding.inflate(inflater, container, false)

    override fun initView() {
        (binding.indicator.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Pushes the indicator below the status bar; the margin is left unchanged when the
            // fragment has no context.
            context?.let { topMargin = DensityUtils.statusBarHeight(it) }
            // applied by indicator.layoutParams = params below
        }.also { params ->
            binding.indicator.layoutParams = params
        }

        binding.pager.disableOverScroll()
        context?.let {
            // Receives the list objects themselves, so later clear-and-add calls change what the
            // indicator and pager read without rebinding.
            binding.indicator.bindTabs(
                fragment = this,
                pager = binding.pager,
                fragmentFactories = tabFragmentFactories,
                titles = tabTitles,
                textSize = 18f,
                selectedTextSize = 22f
            )
        }
        ViewClickUtils.setOnClick(binding.secondImage) {
            onPraiseClick(it)
        }
        ViewClickUtils.setOnClick(binding.firstImage) {
            onOpenClick(it)
        }
        binding.includedBinding.actionButton.setOnClickListener {
            onRetryClick(it)
        }
    }

    override fun onPause() {
        super.onPause()
        System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
        // An empty title list means no table has loaded yet, so coming back to the screen after a
        // successful load does not fetch again.
        if (tabTitles.isEmpty()) {
            viewModel.loadTable()
        }
    }

    override fun initListener() {
        // observeSticky also delivers the last count posted before this observer was registered.
        LiveEventBus.get<Int>("NEW_FEED").observeSticky(this) {
            updateLikeMessage(it)
        }
        viewModel.tableResult.observeWithListeners(this) {
            onSuccess = { table ->
                binding.includedBinding.root.visibility = View.GONE
                tabTitles.clear()
                tabFragmentFactories.clear()
                table.table.forEach { tab ->
                    tabTitles.add(tab.title)
                    // The lambda captures this tab, so each tab's list fragment is built only when
                    // the factory is invoked.
                    tabFragmentFactories.add {
                        LifeRoutes.newFragmentList(tab)
                    }
                }
                // the first child of ViewPager2 is its internal RecyclerView
                (binding.pager[0] as RecyclerView).setItemViewCacheSize(tabTitles.size)
                binding.indicator.navigator?.notifyDataSetChanged()
                binding.pager.adapter?.notifyDataSetChanged()
                val defaultIndex = table.table.indexOfFirst { tab -> tab.isDefault == 1 }
                if (defaultIndex != -1) {
                    // Jumps without animation; e.g. if the third entry has isDefault == 1 the
                    // index is 2, and if no entry has it the pager keeps its current page.
                    binding.pager.setCurrentItem(defaultIndex, false)
                }
            }
            // Only shows the retry view; tabs from an earlier successful load stay in place.
            onError = {
                binding.includedBinding.root.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
    }

    private fun onPraiseClick(view: View) {
        Navigator.navigateWithOptionalBuilder("/life/praise")
    }

    private fun onOpenClick(view: View) {
        openLifeEntry()
    }

    private fun onRetryClick(view: View) {
        viewModel.loadTable()
    }

    private fun openLifeEntry() {
        LifeRoutes.showFeedPostFragment(parentFragmentManager)
    }

    /**
     * A count of zero or below hides the badge, though its text is still set from
     * formatBadgeCount.
     */
    private fun updateLikeMessage(likeMessage: Int) {
        binding.titleView.visibility =
            if (likeMessage > 0) View.VISIBLE else View.GONE
        val text = formatBadgeCount(likeMessage)
        binding.titleView.text = text
    }
}
