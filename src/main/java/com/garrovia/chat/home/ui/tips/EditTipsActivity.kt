/*
 * Lets the user write a tip of up to 50 characters, optionally with a voice recording, and sends
 * it through the view model. A text watcher keeps the text within the limit and updates the
 * counter. The voice dialog stores its result in viewModel.editInfo, which the send check reads
 * later. When tipsResult succeeds, the screen closes.
 */
package com.garrovia.chat.home.ui.tips

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseTranslucentActivity
import com.garrovia.chat.common.dialog.VoiceSignDialog
import app.viewscope.setClickListeners
import com.garrovia.chat.common.util.AppToast
import app.tips.model.EditTipsViewModel
import app.ui.binding.ItemInputBinding
import app.util.DebouncedClickListener
import app.util.KeyboardUtils as KeyboardUtil
import kl.R
import app.user.UserManager

@Route(path = "/tips/edit")
class EditTipsActivity : BaseTranslucentActivity<ItemInputBinding>() {

    /**
     * Used both to cut off input and for the counter text, which shows "n/50".
     */
    val maxLength = 50
    val viewModel: EditTipsViewModel by viewModels()

    val clickListener = object : DebouncedClickListener() {
        override fun onViewClicked(view: View?) {
            when (view) {
                binding.titleLeft -> {
                    finish()
                }

                binding.sendTv -> {
                    val content = getContentText()
                    // With a voice recording, empty text is allowed but non-empty text needs at
                    // least 5 characters: 0 characters sends, 3 shows the toast. Without a
                    // recording, anything under 5, empty included, is rejected. Length is counted
                    // after blank lines are collapsed.
                    if ((viewModel.editInfo?.audioLength ?: 0) > 0) {
                        if (content.length < 5 && content.isNotEmpty()) {
                            AppToast.show("请至少输入5个字")
                        } else {
                            viewModel.createTips(content)
                        }
                    } else {
                        if (content.length < 5) {
                            AppToast.show("请至少输入5个字")
                        } else {
                            viewModel.createTips(content)
                        }
                    }
                }

                binding.voiceSignTv -> {
                    // When isChatEnabled returns true, the dialog is not opened and only string h0
                    // is shown.
                    if (UserManager.instance.isChatEnabled()) {
                        AppToast.show(BaseApplication.instance.getString(R.string.h0))
                        return
                    }
                    // Passes the existing length and path so the dialog opens on the current
                    // recording, or on 0 and "" when there is none.
                    VoiceSignDialog.show(
                        this@EditTipsActivity,
                        viewModel.editInfo?.audioLength ?: 0,
                        viewModel.editInfo?.audioLocalPath ?: "",
                        false
                    ) {
                        // Replacing editInfo makes the next send check see the new audioLength;
                        // the label shows seconds with a quote mark, for example 12 becomes 12".
                        viewModel.editInfo = it
                        binding.rightIcon.visibility = View.GONE
                        binding.voiceSignTv.text = "${it.audioLength}\""
                        binding.voiceSignTv.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.voice_icon,
                            0,
                            0,
                            0
                        )
                    }
                }
            }
        }
    }

    override fun initView() {

    }

    override fun initListeners() {
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val content = getContentText()
                when {
                    content.length > maxLength -> {
                        // Cuts the raw text to its first 50 characters. setText fires this watcher
                        // again, and the new call lands in a counter branch. The cursor is then
                        // moved to the end.
                        binding.contentEdit.setText(s?.toString()?.substring(0, maxLength))
                        binding.contentEdit.setSelection(binding.contentEdit.length())
                    }

                    // Must come before the isBlank branch, because empty text is also blank.
                    content.isEmpty() -> {
                        binding.checkedText.text = "0/$maxLength"
                        binding.checkedText.isChecked = false
                    }

                    content.length == maxLength -> {
                        binding.checkedText.isChecked = true
                        binding.checkedText.text = "$maxLength/$maxLength"
                    }

                    // Whitespace-only text is cleared. The setText call triggers the watcher again
                    // and reaches the empty branch, which unchecks the counter.
                    content.isBlank() -> {
                        binding.contentEdit.setText("")
                        binding.checkedText.text = "0/$maxLength"
                    }

                    else -> {
                        // For example, 12 characters shows "12/50".
                        binding.checkedText.text = "${content.length}/$maxLength"
                        binding.checkedText.isChecked = false
                    }
                }
            }
        })
        viewModel.tipsResult.observeState(this) {
            onSuccess {
                finish()
                AppToast.show("送出成功")
            }
            onResponse {
                // Clears the view model's editing flag in the onResponse callback.
                viewModel.editing = false
            }
        }
        // One debounced listener serves all three views; onViewClicked tells them apart by
        // comparing the view reference.
        setClickListeners(clickListener, binding.titleLeft, binding.voiceSignTv, binding.sendTv)
    }

    override fun initData() {

    }

    /**
     * Repeats the replace because one pass leaves doubles behind: "\n\n\n" becomes "\n\n", then
     * "\n". Null text is treated as "".
     */
    fun getContentText(): String {
        var content = binding.contentEdit.text?.toString() ?: ""
        while (content.contains("\n\n")) {
            content = content.replace("\n\n", "\n")
        }
        return content
    }

    override fun inflateBinding() = ItemInputBinding.inflate(layoutInflater)
    /**
     * Hides the keyboard on every touch, including touches on the edit field, before normal
     * dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtil.hideKeyboard(this)
        return super.dispatchTouchEvent(ev)
    }

}
