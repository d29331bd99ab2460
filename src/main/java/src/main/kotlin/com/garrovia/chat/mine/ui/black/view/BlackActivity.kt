package com.garrovia.chat.mine.ui.black.view

import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager

import app.mine.black.BlackViewModel
import databinding.ActivityBlackBinding
import utils.ResUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseListActivity

import res.R2

@Route(path = "/mine/black")
class BlackActivity : BaseListActivity<ActivityBlackBinding>() {
    /**
     * Created lazily on first access, scoped to this activity's store with its default factory and
     * extras.
     */
    val viewModel: BlackViewModel by ViewModelLazy(
        BlackViewModel::class,
        ViewStoreProvider(this),
        DefaultFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    companion object {
        // Gives the listener classes access to this activity's binding.
        fun getBinding(activity: BlackActivity): ActivityBlackBinding {
            return activity.getViewBinding()
        }
    }

    override fun initViews() {
        getViewBinding().titleBar.setTitle(ResUtils.getString(this, R2.string.black_list_title))
        getViewBinding().stateLayout.contentBinding.emptyText.text = getString(R2.string.black_list_empty)
        getViewBinding().stateLayout.contentBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Reload repeats the same full load as the first one.
        getViewBinding().stateLayout.setOnReload {
            viewModel.loadBlackList()
        }

        // the whole list is loaded at once, so paging is switched off
        getViewBinding().stateLayout.contentBinding.refreshLayout.setEnableLoadMore(false)

        // Runs on every initViews call, so each call starts a new request.
        viewModel.loadBlackList()
    }

    override fun observeData() {
        // Success installs the adapter before finish updates the view state from it.
        viewModel.getBlackListState().observeState(this) {
            onSuccess(BlackListLoadedListener(this@BlackActivity))
            onFinish(LoadFinishedListener(this@BlackActivity))
        }
    }

}
