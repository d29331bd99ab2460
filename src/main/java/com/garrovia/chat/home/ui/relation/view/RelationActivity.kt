package com.garrovia.chat.home.ui.relation.view

import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.extension.bindIndicator
import app.viewscope.onClick
import app.binding2.IndicatorPagerBinding

/**
 * Friends, following and fans (/contact/relation): one [RelationFragment] per tab. The "INFO_KEY"
 * extra is the tab to open, as the mine page sends it: "1" following, "2" fans.
 */
@Route(path = "/contact/relation")
class RelationActivity : BaseActivity<IndicatorPagerBinding>() {
    private val fragmentSuppliers: MutableList<() -> RelationFragment> = mutableListOf()
    /**
     * Must keep the same size and order as fragmentSuppliers.
     */
    private val tabTitles = listOf("好友", "关注", "粉丝")

    override fun createBinding(): IndicatorPagerBinding {
        return IndicatorPagerBinding.inflate(layoutInflater)
    }

    override fun initListener() {
    }

    override fun initView() {
        binding.iv.onClick { finish() }

        // RelationFragment's types: 0 friends, 1 following, 2 fans.
        fragmentSuppliers.add { RelationFragment.newInstance(0) }
        fragmentSuppliers.add { RelationFragment.newInstance(1) }
        fragmentSuppliers.add { RelationFragment.newInstance(2) }
        binding.magicIndicator.bindIndicator(this, binding.pagerFragment, fragmentSuppliers, tabTitles)
        binding.pagerFragment.setCurrentItem(intent.getStringExtra("INFO_KEY")?.toIntOrNull() ?: 0, false)
    }

    override fun initData() {
    }
}
