/*
 * Shows a paged list of friends with pull-to-refresh and load-more, a per-item popup menu to pin,
 * unpin or delete, and an empty or error state. initData starts the first load, and the
 * friendsState observer fills the shared friends list that the adapter draws. Menu actions record
 * selectedFriend before calling the view model, and the topResult and deleteResult observers later
 * apply the change to that entry locally. update() then decides which of the list, the empty
 * container and the toolbar is visible.
 */
package com.garrovia.chat.home.ui.home.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.chat.recent.ZenraRioAdapter
import app.home.ZenraRioViewModel
import app.route.Navigator
import app.ui.binding.RefreshListTwoBinding
import app.util.ScreenUtil
import app.viewscope.dp
import app.viewscope.setOnClick
import popup.ChatPopupBuilder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.net.entity.ImZenraRioResponse
import com.garrovia.chat.common.view.SafeLinearLayoutManager
import res.R

class ZenraRioFragment : BaseFragment<RefreshListTwoBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): ZenraRioFragment = ZenraRioFragment()
    }

    internal val viewModel: ZenraRioViewModel by viewModels()
    /**
     * Passed to the adapter in initView, and every change made to it in the observers is followed
     * by notifyDataSetChanged.
     */
    internal val friends = mutableListOf<ImZenraRioResponse>()
    /**
     * Read by the topResult and deleteResult observers, so a result is applied to whichever friend
     * was tapped last, even if a second action started before the first result arrived.
     */
    var selectedFriend: ImZenraRioResponse? = null
    /**
     * Null until initView runs, which is why the observers use safe calls.
     */
    internal var adapter: ZenraRioAdapter? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RefreshListTwoBinding.inflate(inflater)

    override fun initView() {
        binding.refreshLayout.setEnableLoadMore(true)
        binding.list.apply {
            layoutManager = SafeLinearLayoutManager(context)
            // Inside apply, adapter is the RecyclerView's property, and also stores the instance
            // in the fragment field. The first callback opens the user detail route with the uid,
            // and the second opens the popup for that item's view.
            adapter = ZenraRioAdapter(context, friends, { friend ->
                Navigator.navigateWithString("/home/userDetail", friend.uid)
            }) { friend, view ->
                showTopMenu(friend, view)
            }.also { this@ZenraRioFragment.adapter = it }
        }
    }

    internal fun showTopMenu(friend: ImZenraRioResponse, view: View) {
        val menuPopup = ChatPopupBuilder.builder()
            .setContentView(context, R.layout.popup_close_friend_menu)
            .setOutsideTouchable(true)
            .build()

        val tvCancelTop = menuPopup.contentView.findViewById<TextView>(R.id.tv_cancel_top)
        // Only isTop == 1 counts as pinned, and any other value shows the pin label with no icon.
        tvCancelTop.text = if (friend.isTop == 1) "取消置顶" else "置顶"
        if (friend.isTop == 1) tvCancelTop.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(requireContext(), R.mipmap.ic_cancel_top), null, null, null
        )
        tvCancelTop.setOnClick {
            selectedFriend = friend
            // Sends the opposite of the current state, and the local isTop changes only when
            // topResult succeeds.
            viewModel.setZenraRioTop(friend.uid, friend.isTop != 1)
            menuPopup.dismiss()
        }

        menuPopup.contentView.findViewById<TextView>(R.id.tv_delete).setOnClick {
            selectedFriend = friend
            viewModel.deleteZenraRio(friend.uid)
            menuPopup.dismiss()
        }

        // Not enough room below the anchor: show the menu relative to the page root instead
        if (ScreenUtil.getScreenHeight(BaseApplication.instance) - view.bottom < menuPopup.contentView.measuredHeight + 50.dp) {
            // With a 1080 px wide screen at density 3, 196 dp is 588 px, so (1080 - 588) / 6 = 82,
            // minus 15 px for 5 dp, giving 67 px.
            val xOff = (BaseApplication.instance.resources.displayMetrics.widthPixels - ScreenUtil.dpToPx(196f)) / 6 - 5.dp
            menuPopup.showAsDropDown(binding.root, xOff, -menuPopup.contentView.measuredHeight, 4)
        } else {
            menuPopup.showAtAnchorView(view, 3, 0)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener { viewModel.loadFriends(true) }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadFriends(false) }

        viewModel.friendsState.observeWithListeners(this) {
            // The list is cleared only on a refresh, so load-more pages append.
            onSuccess = { pageBean ->
                if (viewModel.refreshing) friends.clear()
                friends.addAll(pageBean.list)
                adapter?.notifyDataSetChanged()
                update()
            }
            onResponse = {
                // A null or zero cursor after the response means there is no further page, so the
                // footer shows no more data. The refresh header is finished in every case.
                if (viewModel.isFirstPage()) binding.refreshLayout.finishLoadMoreWithNoMoreData()
                else binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
            }
            // update runs even on failure, so the empty view matches whatever the list holds.
            onFailed = { _, _ ->
                update()
            }
            // With the error flag and an empty list, the toolbar is shown, and its action button
            // reloads.
            onError = { update(true) }
        }

        viewModel.topResult.observeWithListeners(this) {
            onSuccess = {
                selectedFriend?.apply {
                    // Flips the local flag only after the server confirms.
                    isTop = if (isTop == 1) 0 else 1
                    if (isTop == 0) {
                        // Sorting ascending by (pinned, degree) and then reversing puts pinned
                        // entries first, then degree descending. For example, pinned A, B with
                        // degree 2 and C with degree 5 end up as A, C, B. A null degree sorts
                        // lowest, so it ends up last in its group.
                        friends.sortWith(compareBy<ImZenraRioResponse>({ b -> b.isTop == 1 }, { b -> b.degree?.toFloat() }))
                        friends.reverse()
                    } else {
                        // A newly pinned entry moves straight to the front without re-sorting.
                        friends.remove(this)
                        friends.add(0, this)
                    }
                }
                adapter?.notifyDataSetChanged()
            }
            // Failures change nothing locally and just redraw the list.
            onError = { adapter?.notifyDataSetChanged() }
            onFailed = { _, _ -> adapter?.notifyDataSetChanged() }
        }

        viewModel.deleteResult.observeWithListeners(this) {
            onSuccess = {
                selectedFriend?.let { friends.remove(it) }
                adapter?.notifyDataSetChanged()
            }
        }

        binding.toolbar.actionButton.setOnClick { viewModel.loadFriends(true) }
        binding.submitButton.setOnClick {
            // Posts 0 on the IM_SHOW_CONTACT_LIST_PAGE bus key.
            LiveEventBus.get<Int>("IM_SHOW_CONTACT_LIST_PAGE").post(0)
        }
    }

    /**
     * If the list is empty, error shows the toolbar and hides the rest, and otherwise the empty
     * container shows. If the list has items, only the list is visible.
     */
    internal fun update(error: Boolean = false) {
        if (friends.isEmpty()) {
            if (error) {
                binding.toolbar.root.visibility = View.VISIBLE
                binding.container.visibility = View.GONE
                binding.list.visibility = View.GONE
            } else {
                binding.container.visibility = View.VISIBLE
                binding.list.visibility = View.GONE
                binding.toolbar.root.visibility = View.GONE
            }
        } else {
            binding.container.visibility = View.GONE
            binding.toolbar.root.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        viewModel.loadFriends(true)
    }

    override fun onResume() {
        // Only defers to the base class.
        super.onResume()
    }
}
