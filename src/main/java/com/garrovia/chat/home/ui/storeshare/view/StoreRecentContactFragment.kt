/*
 * Shows the user's friend-list contacts so that a store item carried in the hosting activity's
 * intent can be sent to one of them. The list is filled once in initView. Tapping a contact copies
 * that contact into the shared bean and opens a send dialog. When the dialog's callback runs, a
 * success event is posted and the activity closes.
 */
package com.garrovia.chat.home.ui.storeshare.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentRecycleBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.dialog.StoreSendDialog
import com.garrovia.chat.common.net.entity.ImRecentConversation
import com.garrovia.chat.common.net.entity.StoreSendBean
import app.chat.list.RecentConversationAdapter
import app.user.UserManager

class StoreRecentContactFragment : BaseFragment<FragmentRecycleBinding>() {

    private var adapter: RecentConversationAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance() = StoreRecentContactFragment()
    }

    /**
     * Read lazily from the hosting activity's intent on first use. It is null when the extra is
     * absent, and the dialog then receives null.
     */
    private val bean by lazy {
        activity?.intent?.getParcelableExtra<StoreSendBean?>("INFO_KEY")
    }

    override fun initView() {
        val data = arrayListOf<ImRecentConversation>()
        // Keeps only ids longer than five characters, so "12345" is dropped and "123456" is kept.
        var conversationList = UserManager.instance.getFriendList().filter {
            it.userId.length > 5
        }
        data.clear()
        data.addAll(conversationList)
        binding.recyclerView.apply {
            this@StoreRecentContactFragment.adapter = RecentConversationAdapter(context, data) {
                bean?.toUserId = it.userId
                bean?.toUserName = it.showName
                bean?.toUserAvatar = it.faceUrl
                StoreSendDialog.show(context, bean) {
                    // Tells listeners about the send before finish() closes the screen.
                    LiveEventBus.get<Boolean>("STORE_SEND_SUCCESS").post(true)
                    activity?.finish()
                }
            }
            layoutManager = LinearLayoutManager(context)
            adapter = this@StoreRecentContactFragment.adapter
        }
        // The list is built only once, so this visibility toggle reflects just that first load.
        if (data.isEmpty()) {
            binding.emptyText.isVisible = true
            binding.recyclerView.isVisible = false
        } else {
            binding.emptyText.isVisible = false
            binding.recyclerView.isVisible = true
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRecycleBinding {
        // Uses the fragment's own inflater rather than the passed one, and never attaches to the
        // container.
        return FragmentRecycleBinding.inflate(layoutInflater)
    }

}
