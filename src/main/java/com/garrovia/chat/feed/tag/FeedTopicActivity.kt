/*
 * Shows one feed topic, received as a parcelable extra, as a collapsing header above a tabbed
 * pager. initView starts loading by topic id and binds the indicator and pager to two tab lists
 * that start empty. When infoResult succeeds, observeViewModel fills the header, appends the tabs
 * to those same lists and tells the indicator and adapter to refresh. Sharing reads the topic held
 * by the view model, not the intent extra.
 */
package com.garrovia.chat.feed.tag

import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.garrovia.chat.common.extension.bindMagicIndicator
import com.garrovia.chat.common.extension.disableUserInput
import com.garrovia.chat.common.net.entity.FeedTopic
import com.garrovia.chat.common.widget.BaseTitleBar
import com.garrovia.chat.feed.BaseTopicActivity
import app.binding2.CoordinatorPagerBinding
import app.viewscope.DensityUtils
import app.route.LifeRoutes
import feed.detail.AppResources
import app.util.ScreenUtil
import app.feed.vm.FeedTopicInfoVM

@Route(path = "/life/topic")
class FeedTopicActivity : BaseTopicActivity<CoordinatorPagerBinding>() {

    /**
     * Holds fragment factories, not instances; tabTitles is appended to at the same index, so the
     * two lists stay aligned.
     */
    private val tabFragments: MutableList<() -> Fragment> = ArrayList()
    private val tabTitles: MutableList<String> = ArrayList()

    /**
     * Read lazily on first access in initView; null when the extra is absent.
     */
    private val topic: FeedTopic? by lazy { intent.getParcelableExtra<FeedTopic>("INFO_KEY") }

    private val viewModel: FeedTopicInfoVM by viewModels()

    override val coverView: View
        get() = binding.layoutTop

    override val appBarLayout: AppBarLayout
        get() = binding.appBar

    override val contentView: View
        get() = binding.vDivider

    override val titleBar: BaseTitleBar
        get() = binding.titleBar

    override fun createBinding(): CoordinatorPagerBinding {
        return CoordinatorPagerBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        // A missing topic finishes the activity, but the rest of this method still runs.
        topic?.let {
            viewModel.loadInfo(it.id)
        } ?: finish()

        binding.viewPage.disableUserInput()

        binding.magicIndicator.bindMagicIndicator(
            this,
            binding.viewPage,
            tabFragments,
            tabTitles,
            normalColor = AppResources.Colors.G0,
            padding = 24F
        )

        // Opens on the second tab; no tabs exist until infoResult succeeds, so this is applied again
        // once the tabs are added.
        binding.viewPage.setCurrentItem(1, false)

        binding.btnRight.setOnClickListener { showShareSheet() }

        val statusBarHeight = DensityUtils.statusBarHeight(this)
        val titleTextLp = binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
        // Adds the status bar height to the converted 48 value: a 63 px status bar and a 144 px
        // conversion give a 207 px margin.
        titleTextLp.topMargin = statusBarHeight + DensityUtils.dpToPx(48)
        binding.tvTitle.layoutParams = titleTextLp

        binding.ivAvatar.setOnClickListener { finish() }
    }

    /**
     * Left empty because loading already starts in initView.
     */
    override fun loadData() {
    }

    override fun observeViewModel() {
        viewModel.infoResult.observeWithListeners(this) {
            setOnSuccess {
                val topic = this
                // The title bar drops every "#", so "#Travel#" shows as "Travel", while tvTitle
                // keeps the raw title.
                binding.titleBar.setTitle(topic.title.replace("#", ""))
                binding.tvTitle.text = topic.title
                binding.tvState.text = topic.intro
                binding.tvTv.text = topic.useCount
                loadCover(topic.pic)
                topic.tabList?.forEach { tab ->
                    tabTitles.add(tab.title)
                    tabFragments.add { LifeRoutes.newFragmentList(tab, topic.id) }
                }
                // Both views were bound to the lists while they were empty, so they must be told
                // about the appended entries.
                binding.magicIndicator.navigator?.notifyDataSetChanged()
                binding.viewPage.adapter?.notifyDataSetChanged()
                binding.viewPage.setCurrentItem(1, false)
            }
        }
    }

    /**
     *分享
     */
    private fun showShareSheet() {
        val topic = viewModel.currentTopic
        LifeRoutes.showFeedPostFragment(supportFragmentManager, topic)
    }
}
