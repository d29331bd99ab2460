/*
 * Hosts two PraiseLogFragment tabs, titled 互动 and 喜欢, in a pager bound to a magic indicator; the
 * back icon closes the screen.
 */
package com.garrovia.chat.feed

import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.extension.bindIndicator
import com.garrovia.chat.feed.fragment.PraiseLogFragment
import app.viewscope.onClick
import app.binding2.IndicatorPagerBinding

@Route(path = "/life/praise")
class PraiseLogActivity : BaseActivity<IndicatorPagerBinding>() {
    private val fragmentSuppliers: MutableList<() -> PraiseLogFragment> = mutableListOf()
    private val tabTitles = listOf("互动", "喜欢")

    override fun createBinding(): IndicatorPagerBinding {
        return IndicatorPagerBinding.inflate(layoutInflater)
    }

    override fun initListener() {
    }

    override fun initView() {
        binding.iv.onClick { finish() }

        // Fragments are passed as suppliers whose order must match tabTitles, so newInstance(0)
        // goes with the first title and newInstance(1) with the second.
        fragmentSuppliers.add { PraiseLogFragment.newInstance(0) }
        fragmentSuppliers.add { PraiseLogFragment.newInstance(1) }
        binding.magicIndicator.bindIndicator(this, binding.pagerFragment, fragmentSuppliers, tabTitles)
    }

    override fun initData() {
    }
}
