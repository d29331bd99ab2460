/*
 * Lists the user's common phrases and lets them add, edit or delete one. onResume asks
 * AddTopicViewModel for the topics. A successful response updates maxCount and topics, copies the
 * list to the IM chat, and rebuilds the adapter. The adapter callback either confirms and requests
 * a deletion, or opens the edit route with the tapped bean. A delete result triggers a toast and
 * another fetch, which closes the loop by rebuilding the list.
 */
package com.garrovia.chat.home.ui.home.view

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.recent.CommonPhraseAdapter
import app.home.AddTopicViewModel
import app.route.Navigator
import app.ui.binding.RecyclerTitleBinding
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.TopicP2PFemaleBean
import com.garrovia.chat.common.util.AppToast

@Route(path = "/add/commonWords")
class AddTopicActivity : BaseActivity<RecyclerTitleBinding>() {
    private val viewModel: AddTopicViewModel by viewModels()
    var adapter: CommonPhraseAdapter? = null
    private var topics: MutableList<TopicP2PFemaleBean> = mutableListOf()
    /**
     * Holds the default limit until a response supplies response.max; setupAdapter uses it to
     * decide whether to add a blank row.
     */
    private var maxCount = 3

    override fun inflateBinding() = RecyclerTitleBinding.inflate(layoutInflater)

    override fun initView() {
        // Runs before any response, when topics is empty, so the list starts with just the blank
        // row.
        setupAdapter()
    }

    override fun observeData() {
        viewModel.commonWordsState.observeState(this) {
            onSuccess { response ->
                try {
                    // If anything below throws, maxCount may already be updated while topics keeps
                    // its old value; setupAdapter still runs.
                    maxCount = response.max
                    topics = if (response.list.isNullOrEmpty()) {
                        mutableListOf()
                    } else {
                        // Only a non-empty list is copied to the IM chat, and only when getImChat
                        // returns non-null.
                        UserManager.instance.getImChat()?.commonWords = response.list
                        response.list as MutableList<TopicP2PFemaleBean>
                    }
                    if (topics.isEmpty()) {
                        topics = mutableListOf()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                setupAdapter()
            }
        }

        viewModel.deleteResult.observe(this) {
            value ->
            onTopicDeleted(value)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume reloads the list after returning from the edit screen.
        viewModel.fetchTopics()
    }

    override fun initData() {
    }

    private fun setupAdapter() {
        var data = mutableListOf<TopicP2PFemaleBean>()
        for (item in topics) {
            // Topics with state 2 are hidden from the list but stay in topics for the check in the
            // click handler.
            if (item.state != 2) {
                data.add(item)
            }
        }
        // With maxCount 3 and two visible items, one blank entry is appended with last argument 3;
        // with three visible items, none is added.
        if (data.size < maxCount) {
            val item = TopicP2PFemaleBean(
                0, "", "", "",
                0, 0, -1, (data.size + 1)
            )
            data.add(item)
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        adapter = CommonPhraseAdapter(this, data) { bean, isDelete ->
            if (isDelete) {
                // The deletion request is sent only after the dialog is confirmed; its outcome
                // arrives through deleteResult.
                BaseDialog.create(
                    this, contentTxt = "是否确认删除该条常用语", confirmTxt = "删除",
                    onConfirm = {
                        viewModel.deleteTopic(bean.id)
                    })
            } else {
                // A tapped bean with state -1 is switched to state 2 when any hidden topic exists,
                // before it is passed to the edit route.
                if (bean.state == -1) {
                    for (i in topics) {
                        if (i.state == 2) {
                            bean.state = 2
                        }
                    }
                }
                Navigator.navigateWithParcelable("/redact/topic", bean)
            }
        }
        binding.list.adapter = adapter
    }

    /**
     * The value is ignored; the refetch rebuilds the adapter through commonWordsState.
     */
    private fun onTopicDeleted(value: Any?) {
        AppToast.show("已删除")
        viewModel.fetchTopics()
    }
}
