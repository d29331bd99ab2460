/*
 * Base for the permission screens: initData loads the current settings through the shared view
 * model, and onItemSelect lets subclasses send a change as a lambda that fills in a
 * SetPermissionInfoRequest. Clicks do nothing unless a subclass overrides onClick.
 */
package com.garrovia.chat.mine.ui.permissionset.view

import android.view.View
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.SetPermissionInfoRequest
import permissionset.PermissionSetViewModel
import resources.R

// 注释：权限设置页面基类。
abstract class BasePermissionActivity<T : ViewBinding> : BaseActivity<T>(), View.OnClickListener {

    val viewModel: PermissionSetViewModel by viewModels()

    fun getLayoutId(): Int = R.color.permission_page

    override fun initData() {
        viewModel.getPermissionSetInfo()
    }

    override fun onClick(v: View?) = Unit

    fun onItemSelect(value: SetPermissionInfoRequest.() -> Unit) {
        viewModel.setPermissionInfo(value)
    }
}
