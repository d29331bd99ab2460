/*
 * Base activity for a translucent status bar: pads the root's top by the status-bar height so
 * content starts below it, and sets dark status-bar icons through ImmersionBar.
 */
package com.garrovia.chat.common.base

import android.annotation.SuppressLint
import android.os.Bundle
import app.viewscope.DensityUtils
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar

abstract class BaseTranslucentActivity<T:ViewBinding>: BaseActivity<T>() {
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.root.setPadding(0,DensityUtils.getStatusBarHeight(this),0,0)
    }

    override fun initStatusBar(){
        ImmersionBar.
        with(this)
            .statusBarDarkFont(true, 0f).init()
    }
}
