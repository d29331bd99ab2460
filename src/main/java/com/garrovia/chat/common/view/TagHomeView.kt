/*
 * Shows the same flex-wrapped, left-aligned tag list as TagGroupView, but on NoTouchRV and binding
 * each tag into the firstText view of a DualTextBinding item. Callers fill `list` through setTags
 * or addTags, and the adapter reads it at bind time. With selectAction set, a tap toggles the tag
 * in `selectSet`, up to five entries, and the callback receives the set after each change.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DualTextBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.garrovia.chat.common.util.AppToast

class TagHomeView : NoTouchRV {

    /**
     * Adapter data; the list index is the adapter position.
     */
    val list = mutableListOf<String>()
    /**
     * Selected tags in the order chosen; replacing the data through setTags leaves it unchanged.
     */
    val selectSet = linkedSetOf<String>()

    fun addTags(tags: List<String>) {
        list.addAll(tags)
        mAdapter.notifyDataSetChanged()
    }

    fun setTags(tags: List<String>, flag: Boolean = false) {
        list.clear()
        list.addAll(tags)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Must be set before binding; items bound while it is null get no click handler and no
     * selected state.
     */
    var selectAction: ((LinkedHashSet<String>) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        //设置布局管理者
        layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        adapter = mAdapter
    }

    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { TagAdapter() }

    private inner class TagViewHolder(
        val binding: DualTextBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private inner class TagAdapter : RecyclerView.Adapter<TagViewHolder>() {

        override fun getItemCount(): Int {
            return list.count()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
            return TagViewHolder(
                DualTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        /**
         * Each bind sets the text and, when selectAction is set, restores the selected look from
         * selectSet so recycled views match the data.
         */
        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            val tag = list[position]
            holder.binding.firstText.run {
                text = tag
                //可以多选
                selectAction?.let {
                    isSelected = selectSet.contains(tag)
                    setOnClickListener {
                        // Only adding is blocked at the limit; a selected tag can always be
                        // removed.
                        if (!it.isSelected && selectSet.size >= 5) {
                            AppToast.show("最多选择五项")
                        } else {
                            // Flip the view state first, then update selectSet to match it.
                            it.isSelected = !it.isSelected
                            if (it.isSelected) selectSet.add(tag) else selectSet.remove(tag)
                            selectAction?.invoke(selectSet)
                        }
                    }
                }
            }
        }

    }
}
