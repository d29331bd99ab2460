/*
 * Base view holder whose bindPosition hook does nothing unless a subclass overrides it.
 */
package com.garrovia.chat.common.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    open fun bindPosition(position: Int) {
    }
}
