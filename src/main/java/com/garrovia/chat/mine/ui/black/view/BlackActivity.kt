/*
 * Shows the black list. initView sets the title, the empty text and a vertical list, then starts a
 * load, and observeViewModel routes the view model's blackList results to two listeners. On
 * success, BlackListLoadedListener installs a fresh adapter. On each response,
 * LoadFinishedListener ends the refresh state and picks the content or empty view.
 */
package com.garrovia.chat.mine.ui.black.view

import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager

import app.mine.black.BlackViewModel
import app.ui.binding2.RefreshListBinding3 as ActivityBlackBinding
import app.viewscope.DensityUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseListActivity

import res.R2

@Route(path = "/mine/black")
class BlackActivity : BaseListActivity() {
    /**
     * Resolved on first access from this activity's ViewModelStore with its default factory. The
     * extras producer is null, so the activity's default creation extras are used.
     */
    val viewModel: BlackViewModel by ViewModelLazy(
        BlackViewModel::class,
        ViewStoreProvider(this),
        DefaultFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    companion object {
        // Lets the listener classes reach this activity's binding.
        fun getBinding(activity: BlackActivity): ActivityBlackBinding {
            return activity.binding
        }
    }

    override fun initView() {
        binding.titleBar.setTitle(DensityUtils.getString(this, R2.string.black_list_title))
        binding.recyclerView.d.emptyText.text = getString(R2.string.black_list_empty)
        binding.recyclerView.d.recyclerView.layoutManager = LinearLayoutManager(this)
        // A reload reruns the same full load that initView starts.
        binding.recyclerView.onReload = {
            viewModel.loadBlackList()
        }

        // the whole list is loaded at once, so paging is switched off
        binding.recyclerView.d.refreshLayout.setEnableLoadMore(false)

        viewModel.loadBlackList()
    }

    override fun observeViewModel() {
        viewModel.blackList.observeWithListeners(this) {
            setOnSuccess(BlackListLoadedListener(this@BlackActivity))
            setOnResponse(LoadFinishedListener(this@BlackActivity))
        }
    }

}
