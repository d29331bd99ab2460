/*
 * A list screen whose setup hooks are all empty and which inflates the refresh list binding.
 * Subclasses override the hooks to fill it.
 */
package com.garrovia.chat.common.base

import app.ui.binding2.RefreshListBinding3 as ActivityListBinding

open class BaseListActivity : BaseActivity<ActivityListBinding>() {
    override fun initView() {
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun createBinding(): ActivityListBinding {
        return ActivityListBinding.inflate(layoutInflater)
    }


}
