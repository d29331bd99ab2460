/*
 * Base for view-binding fragments. It builds the binding in onCreateView, then runs initView,
 * initData and initListener in that order, so listeners can rely on views and data being set up.
 * It drops the binding in onDestroyView.
 */
package com.garrovia.chat.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding> : Fragment() {

    private var _binding: T? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    //设置点击监听器
    fun setClickListeners(listener: View.OnClickListener, vararg views: View) {
        views.forEach { it.setOnClickListener(listener) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = createBinding(inflater, container)
        initView()
        initData()
        initListener()
        return binding.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()
    /**
     * onCreateView never calls this, so a subclass must call it itself if it needs it.
     */
    open fun initOptional() {}


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
