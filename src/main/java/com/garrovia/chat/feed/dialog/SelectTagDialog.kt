/*
 * Bottom sheet that lists feed topics and reports the one the user taps. onCreate binds a vertical
 * RecyclerView, then loads topics in the lifecycle scope. It fills the shared tags list and
 * attaches the adapter only after that. Tapping a row invokes action and closes the sheet. show is
 * the entry point that builds and displays it.
 */
package com.garrovia.chat.feed.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.base.BaseBottomPopupView
import com.garrovia.chat.common.base.navigationBarColor
import com.garrovia.chat.common.net.entity.FeedTopic
import app.binding2.RecyclerLayoutBinding
import app.binding2.TwoTextBinding
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import app.feed.vm.LifeRepo
import res.R
import app.util.ScreenUtil

class SelectTagDialog(ctx: Context, val action: (FeedTopic) -> Unit) : BaseBottomPopupView(ctx) {

    override fun getImplLayoutId(): Int {
        return R.layout.select_tag_dialog
    }

    private var binding: RecyclerLayoutBinding? = null
    /**
     * Filled once by the load in onCreate. The adapter reads it directly for count and position.
     */
    private val tags = mutableListOf<FeedTopic>()

    override fun onCreate() {
        super.onCreate()
        binding = RecyclerLayoutBinding.bind(popupImplView)
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        // Topics are requested with argument 0. A null data field leaves the list empty, and the
        // adapter is still attached.
        lifecycleScope.launch {
            val resp = repo.getFeedTopics(0)
            resp.data?.let {
                tags.addAll(it)
            }
            // Attaching here, rather than before the load, means the first layout already sees the
            // full list and needs no notify call.
            binding?.recyclerView?.adapter = tagAdapter
        }
    }

    private val repo by lazy { LifeRepo() }

    /**
     * Unsynchronized lazy. It is first read from the coroutine in onCreate, so it must not be
     * touched from other threads.
     */
    private val tagAdapter by lazy(LazyThreadSafetyMode.NONE) { TagAdapter() }

    inner class TagAdapter : RecyclerView.Adapter<TagViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
            val binding = TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TagViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return tags.size
        }

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            val tag = tags[position]
            holder.binding.tvFirst.text = tag.title
            holder.binding.tvSecond.text = tag.intro
            // The callback gets the topic before the sheet is dismissed. Each tap calls action
            // once, and only for that row.
            holder.itemView.setOnClickListener {
                action(tag)
                dismiss()
            }
        }
    }

    inner class TagViewHolder(val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Creates the dialog with the given callback and shows it. The builder is given half the
         * screen height and the navigation bar color. The shown popup view is returned to the
         * caller.
         */
        fun show(context: Context, action: (FeedTopic) -> Unit): BasePopupView {
            return XPopup.Builder(context)
                .a0(true)
                .Y(true)
                .o0(ScreenUtil.getScreenHeight(context) / 2)
                .j0(navigationBarColor())
                .Z(true)
                .asCustom(SelectTagDialog(context, action)).show()
        }
    }
}
