/*
 * Base for view-binding dialog fragments. Subclasses create the binding, and initView runs right
 * after it is assigned in onCreateView, before the root view is returned.
 */
package com.garrovia.chat.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {
    private var _binding: T? = null

    /**
     * Only valid between onCreateView and onDestroyView. Reading it outside that span throws
     * NullPointerException.
     */
    val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = createBinding(inflater, container)
        initView()
        return binding.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    abstract fun initView()


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
