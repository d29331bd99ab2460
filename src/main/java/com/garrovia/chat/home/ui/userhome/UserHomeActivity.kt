/*
 * Screen backed by a CoordinatorBinding inflated from the activity's layout inflater; its view,
 * listener and data setup hooks do nothing.
 */
package com.garrovia.chat.home.ui.userhome

import app.ui.binding.CoordinatorBinding
import com.garrovia.chat.common.base.BaseActivity

class UserHomeActivity : BaseActivity<CoordinatorBinding>() {
    override fun inflateBinding(): CoordinatorBinding = CoordinatorBinding.inflate(layoutInflater)
    override fun initView() {
    }

    override fun initListener() {
    }

    override fun initData() {
    }
}
