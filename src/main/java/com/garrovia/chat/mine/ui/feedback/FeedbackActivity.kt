/*
 * Feedback form made of a text field plus a four-column grid of picked media, submitted from the
 * title bar's right action. Submit passes the trimmed-to-empty text and the adapter's paths to
 * FeedbackPresenter.uploadImages. Each text edit and each picker result calls updateSubmitState
 * again. Picker results come back through onActivityResult, which forwards them to the adapter's
 * picker; its resultLiveData then adds the compressed path of each item. The subtitle shows a
 * default line at once and is replaced by the configured contact text when the config provides a
 * non-blank one. Its "在线客服" phrase links to customer service.
 */
package com.garrovia.chat.mine.ui.feedback

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.extension.setLinkText
import app.user.AppNavigator
import app.user.CommonConfigManager
import app.binding3.EditTitleRecyclerBinding
import media.MediaAdapter
import resource.R
import app.viewscope.DensityUtils
import app.util.KeyboardUtils
import mine.feedback.FeedbackPresenter

@Route(path = "/user/feedback")
class FeedbackActivity : BaseActivity<EditTitleRecyclerBinding>() {

    val adapter: MediaAdapter by lazy {
        MediaAdapter(this, 4)
    }

    val viewModel by viewModels<FeedbackPresenter>()

    fun showSubtitle(data: String) {
        // Renders the text in tvNull and turns the "在线客服" substring into a link in the link_text
        // colour; tapping it opens customer service.
        binding.tvNull.setLinkText(
            data,
            getColor(R.color.link_text),
            "在线客服",
            true
        ) {
            AppNavigator.openCustomerService()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Treats an ACTION_UP less than 100 ms after the down as a quick tap and hides the
        // keyboard. For example, a 60 ms tap hides it, while a 300 ms press or a drag does not.
        // The event is always passed to super afterwards.
        if (ev?.action == MotionEvent.ACTION_UP) {
            if (ev.eventTime - ev.downTime < 100) {
                KeyboardUtils.hideKeyboard(binding.root)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initView() {
        binding.recyclerRes.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerRes.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DensityUtils.dp(4),
                false
            )
        )
        binding.recyclerRes.adapter = adapter
    }

    override fun initListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Recomputes the submit state on every edit, including when the text is cleared.
                viewModel.updateSubmitState(this@FeedbackActivity, binding)
            }
        })
        binding.vEditTitlebar.setRightMoreClick {
            // A null text becomes an empty string, so uploadImages never receives null content.
            val content = binding.etSearch.text?.toString().orEmpty()
            viewModel.uploadImages(this, content, adapter.paths)
        }
        // 选择的媒体
        adapter.picker.resultLiveData.observe(this) { pickPhoto ->
            pickPhoto.list.forEach {
                // Only the compressed path of each picked item is kept; submit state is refreshed
                // once after the whole batch.
                adapter.addPath(it.compressPath)
            }
            viewModel.updateSubmitState(this, binding)
        }
    }

    override fun initData() {
        // The default text is shown immediately so the subtitle is not empty while the config
        // loads or if it has no value.
        showSubtitle("可通过联系24小时在线客服及时解决您的问题")
        CommonConfigManager.loadUserConfig(this) {
            // A null or blank config value leaves the default text in place.
            it.feedbackContactUs?.let {
                if (it.isNotBlank()) {
                    showSubtitle(it)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result so the picker can read the chosen media, which then arrives through
        // resultLiveData in initListener.
        adapter.picker.onActivityResult(requestCode, resultCode, data)
    }

    override fun createBinding() = EditTitleRecyclerBinding.inflate(layoutInflater)

}
