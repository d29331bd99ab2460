/*
 * Shows a share screen with five tabs (recent chats, close friends, friends, following, fans) in a
 * ViewPager2 linked to a magic indicator. initView fills the page factory list, builds an adapter
 * over it, and passes the same list and the title list to the indicator. Tabs and titles pair up
 * by index.
 */
package com.garrovia.chat.home.ui.storeshare.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.extension.setupMagicIndicator
import app.ui.binding.IndicatorTitleBarBinding
import kl.R

/**
 * 分享页：最近聊天、密友、好友、关注、粉丝五个标签页
 */
@Route(path = "/store/share")
class StoreShareActivity : BaseActivity<IndicatorTitleBarBinding>() {

    /**
     * Titles match pageFactories by position, so both lists must keep the same order and the same
     * count of five.
     */
    private val tabTitles = listOf("最近聊天", "密友", "好友", "关注", "粉丝")
    /**
     * Holds lambdas rather than fragments, so each createFragment call builds a new page instance.
     */
    private val pageFactories = mutableListOf<() -> Fragment>()
    private var adapter: FragmentStateAdapter? = null

    fun getLayoutId() = R.layout.y1

    override fun initView() {
        pageFactories.add { StoreRecentContactFragment.newInstance() }
        pageFactories.add { StoreZenraRioFragment.newInstance() }
        // The three relation tabs share one fragment class and differ only by the argument 0, 1 or
        // 2, given in tab order.
        pageFactories.add { StoreRelationFragment.newInstance(0) }
        pageFactories.add { StoreRelationFragment.newInstance(1) }
        pageFactories.add { StoreRelationFragment.newInstance(2) }
        // Item count comes from pageFactories, so adding a factory adds a page, but it also needs
        // a matching entry in tabTitles.
        adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pageFactories.size

            override fun createFragment(position: Int) =
                pageFactories[position].invoke()
        }
        binding.viewPager2.adapter = adapter
        binding.magicIndicator.setupMagicIndicator(
            this,
            viewPager = binding.viewPager2,
            items = pageFactories,
            tabTitles = tabTitles,
            textSize = 15f
        ) { }
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    override fun inflateBinding() = IndicatorTitleBarBinding.inflate(layoutInflater)

}
