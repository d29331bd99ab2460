package com.garrovia.chat.home.ui.home.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.IndicatorTitleBinding
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.extension.bindTabs

/**
 * The messages tab of the home page: recent conversations, close friends and call records, each
 * on its own page under the tab strip.
 */
class MsgFragment : BaseFragment<IndicatorTitleBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = MsgFragment()
    }

    private val pageFactories: List<() -> Fragment> = listOf(
        { RecentContactFragment() },
        { ZenraRioFragment.newInstance() },
        { CallRecordsFragment.create() }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        IndicatorTitleBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.indicator.bindTabs(this, binding.viewPager, pageFactories, listOf("消息", "密友", "通话记录"))
    }

    override fun initData() {
    }

    override fun initListener() {
    }
}
