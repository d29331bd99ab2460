/*
 * Abstract detail screen that inflates HomeFeedBinding for BaseActivity, has an activity-scoped
 * BaseDetailViewModel and leaves initView empty.
 */
package com.garrovia.chat.feed

import androidx.activity.viewModels
import com.garrovia.chat.common.base.BaseActivity
import app.binding2.HomeFeedBinding
import feed.detail.BaseDetailViewModel

abstract class BaseDetailActivity : BaseActivity<HomeFeedBinding>() {
    val viewModel: BaseDetailViewModel by viewModels()


    /** 通过 Intent 传进来的信息 */
    val info: Int by lazy {
        // Read on first access; yields 0 when the Intent has no "INFO_KEY" extra.
        intent.getIntExtra("INFO_KEY", 0)
    }

    override fun inflateBinding(): HomeFeedBinding {
        return HomeFeedBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }
}
