/*
 * Shows a refreshable, paged list of praise logs whose data lives in PraiseLogVM. newInstance
 * stores a type that initView copies into the view model's pageSize; initData then requests the
 * first load. initListener ties the view model's result LiveData to the list so each update
 * redraws the adapter. Reload and load-more call loadPraiseLogs with true and false respectively.
 */
package com.garrovia.chat.feed.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrovia.chat.common.base.BaseFragment
import feed.detail.AppResources
import app.binding2.RefreshListBinding2
import app.feed.list.PraiseAdapter
import app.feed.vm.PraiseLogVM
import app.route.LifeRoutes
import app.viewscope.DensityUtils

class PraiseLogFragment: BaseFragment<RefreshListBinding2>() {


    companion object {

        @JvmStatic
        fun newInstance(type: Int): PraiseLogFragment {
            val args = bundleOf("type" to type)
            val fragment = PraiseLogFragment()
            fragment.arguments = args
            return fragment
        }
    }


    // Receives the results forwarded from onActivityResult
    @JvmField
    var resultFragment: Fragment? = null
    private val viewModel: PraiseLogVM by viewModels()
    private val adapter: PraiseAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PraiseAdapter(viewModel.praiseLogs)
    }
    private val type: Int by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to 0 when the fragment has no arguments, for example when it was built with
        // the constructor instead of newInstance.
        arguments?.getInt("type") ?: 0
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding2 {
        return RefreshListBinding2.inflate(layoutInflater, container, false)
    }


    override fun initView() {
        viewModel.pageSize = type
        binding.recyclerView.d.recyclerView.apply {
            adapter = this@PraiseLogFragment.adapter
            val v = DensityUtils.dp(16)
            updatePadding(bottom = v)
            // Together with the 16dp bottom padding, this lets items scroll through the padding
            // instead of being clipped, leaving space below the last item.
            clipToPadding = false
            layoutManager = LinearLayoutManager(context)
        }
        binding.recyclerView.onReload = {
            viewModel.loadPraiseLogs(true)
        }
        binding.recyclerView.onLoadMore = {
            viewModel.loadPraiseLogs(false)
        }
        binding.recyclerView.emptyView?.findViewById<TextView>(AppResources.ViewIds.emptyAction)?.setOnClickListener(this::onEmptyClick)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result, whatever its request code, to resultFragment; nothing happens
        // while it is null.
        resultFragment?.onActivityResult(requestCode, resultCode, data);
    }


    override fun initData() {
        viewModel.loadPraiseLogs(true)
    }


    override fun initListener() {
        binding.recyclerView.observeLiveState(this, viewModel.resultLiveData, viewModel.praiseLogs) {
            // Redraws the whole list on each update rather than only the rows that changed.
            adapter.notifyDataSetChanged()
        }

    }


    private fun onEmptyClick(v: View){
        showDialog()
    }


    private fun showDialog() {
        // Uses childFragmentManager, so this fragment owns the post screen.
        LifeRoutes.showFeedPostFragment(childFragmentManager)
    }
}
