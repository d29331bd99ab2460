/*
 * Base RecyclerView adapter whose SparseIntArray maps each view type to a layout resource;
 * re-setting a type overwrites its layout.
 */
package com.garrovia.chat.common.base

import android.util.SparseIntArray
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseMultiTypeAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutIds = SparseIntArray()

    open fun setLayoutId(viewType: Int, @LayoutRes layoutId: Int) {
        layoutIds.put(viewType, layoutId)
    }
}
