/*
 * Shows string tags as wrapping rows of text views through a flexbox layout manager, and can let
 * the user pick up to five of them or use the first one for homeIdAction. Callers fill list with
 * addTags or setTags, each of which rebinds the whole TagAdapter. Each bind reads selectAction and
 * homeIdAction at that moment, so set them before tags are bound or rebind afterwards. Selection
 * state lives in selectSet, keyed by tag text, and selectAction receives that same set instance.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.BlTextBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.garrovia.chat.common.util.AppToast

class TagGroupView : RecyclerView {

    val list = mutableListOf<String>()
    /**
     * Keeps selected tags in the order they were picked; it is keyed by text, so duplicate tags
     * show the same selection state after a rebind.
     */
    val selectSet = linkedSetOf<String>()

    fun addTags(tags: List<String>) {
        list.addAll(tags)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Leaves selectSet untouched, so a new tag whose text matches an earlier selection appears
     * selected.
     */
    fun setTags(tags: List<String>) {
        list.clear()
        list.addAll(tags)
        adapter?.notifyDataSetChanged()
    }

    var selectAction: ((LinkedHashSet<String>) -> Unit)? = null
    var homeIdAction: ((String) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        //设置布局管理者
        layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        adapter = mAdapter
    }

    /**
     * Created on first access from the constructor; NONE skips locking, so it must be touched from
     * one thread only.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { TagAdapter() }

    private inner class TagViewHolder(
        val binding: BlTextBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private inner class TagAdapter : RecyclerView.Adapter<TagViewHolder>() {

        override fun getItemCount(): Int {
            return list.count()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
            return TagViewHolder(
                BlTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            val tag = list[position]
            holder.binding.textViewAlias.run {
                text = tag
                //可以多选
                selectAction?.let {
                    // Restores the highlight from selectSet, because a recycled holder may still
                    // show another tag's state.
                    isSelected = selectSet.contains(tag)
                    setOnClickListener {
                        // With five tags selected, tapping a sixth shows the toast and changes
                        // nothing, while tapping a selected one still deselects it.
                        if (!it.isSelected && selectSet.size >= 5) {
                            AppToast.show("最多选择五项")
                        } else {
                            it.isSelected = !it.isSelected
                            if (it.isSelected) selectSet.add(tag) else selectSet.remove(tag)
                            selectAction?.invoke(selectSet)
                        }
                    }
                }
                // Replaces any selection click listener on position 0, so the first tag cannot be
                // selected while homeIdAction is set. Other positions drop them, so a recycled
                // holder moved to another position does not keep them.
                if (homeIdAction != null && position == 0) {
                    setOnClickListener {
                        homeIdAction?.invoke(tag)
                    }
                    setOnLongClickListener {
                        homeIdAction?.invoke(tag)
                        true
                    }
                } else {
                    // With selection on, the listener set above stays in place.
                    if (selectAction == null) { setOnClickListener(null); isClickable = false }
                    setOnLongClickListener(null)
                    isLongClickable = false
                }
            }
        }

    }
}
