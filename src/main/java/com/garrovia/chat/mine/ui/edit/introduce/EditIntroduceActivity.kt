/*
 * Lets the user edit a text of up to 100 characters that arrives in the INFO_KEY intent extra,
 * keeping a "length/100" counter and the title bar's right action in step with the text. The
 * counter, the save call and the exit check all read inputText, which collapses runs of line
 * breaks, so they all see the same string. Tapping the right action hands that string to
 * EditorViewModel.saveNickname, and a success on myDetailLiveData closes the screen.
 */
package com.garrovia.chat.mine.ui.edit.introduce

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import app.binding3.CheckedEditTitleBinding
import res.R
import app.util.KeyboardUtils
import app.ui.editor.EditorViewModel

/**
 *@desc: 编辑个人简介
 */
@Route(path = "/edit/introduce")
class EditIntroduceActivity : BaseActivity<CheckedEditTitleBinding>() {

    /**
     * The watcher truncates to this cap, and the counter shows "n/100".
     */
    val maxLength = 100

    val viewModel: EditorViewModel by viewModels()

    val info by lazy { intent.getStringExtra("INFO_KEY") }

    override fun initView() {
    }

    override fun initData() {
        binding.editText.setText(info)
        // Puts the cursor after the prefilled text so that typing appends to it.
        binding.editText.setSelection(binding.editText.text.length)
        // Shows "0/100" when no INFO_KEY extra was passed.
        binding.checkedTextview.text = "${info?.length ?: 0}/$maxLength"
        KeyboardUtils.showKeyboardDelayed(binding.editText)
    }

    override fun initListener() {
        binding.root.setOnClickListener(::onRootClick)
        binding.vEditTitlebar.setRightMoreClick {
            // Sends the normalized text rather than the raw field content, so the collapsed line
            // breaks are what gets saved.
            viewModel.saveNickname(inputText)
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val inputText = this@EditIntroduceActivity.inputText
                val length = inputText.length
                when {
                    length > maxLength -> {
                        // setText re-enters this watcher, and the nested call sees the shorter
                        // text and updates the counter, which is why this branch sets no counter
                        // itself.
                        binding.editText.setText(s?.toString()?.substring(0, maxLength))
                        binding.editText.setSelection(binding.editText.length())
                    }
                    length == 0 -> {
                        binding.vEditTitlebar.setRightMoreEnable(false)
                        binding.checkedTextview.text = "0/${maxLength}"
                        binding.checkedTextview.isChecked = false
                    }
                    // At exactly 100 the counter is checked to mark the limit, and the save action
                    // keeps whatever enabled state it already had.
                    length == maxLength -> {
                        binding.checkedTextview.isChecked = true
                        binding.checkedTextview.text = "${maxLength}/${maxLength}"
                    }
                    else -> {
                        // Whitespace-only text is cleared, so the nested watcher call lands in the
                        // empty branch.
                        if (inputText.isBlank()) {
                            binding.vEditTitlebar.setRightMoreEnable(false)
                            binding.editText.setText("")
                            binding.checkedTextview.text = "0/${maxLength}"
                        } else {
                            binding.checkedTextview.text = "${length}/${maxLength}"
                            binding.checkedTextview.isChecked = false
                            binding.vEditTitlebar.setRightMoreEnable(true)
                        }
                    }
                }
            }
        })
        viewModel.myDetailLiveData.observeWithListeners(this) {
            setOnSuccess {
                // Calls the base finish directly, because the overridden finish would see the
                // saved text differ from info and ask again.
                super.finish()
            }
        }
    }

    val inputText: String
        get() {
            var inputText = binding.editText.text?.toString() ?: ""
            // collapse repeated blank lines into single line breaks
            while (inputText.contains("\n\n")) {
                inputText = inputText.replace("\n\n", "\n")
            }
            return inputText
        }

    private fun onRootClick(view: View) {
        KeyboardUtils.hideKeyboard(view)
    }

    override fun finish() {
        // Any difference from the extra shows a dialog before leaving, and confirming it closes
        // the screen through the base finish.
        if (inputText != info) {
            BaseDialog.create(
                context = this, titleTxt = getString(R.string.edit_quit)
                , cancelTxt = getString(R.string.go_on)
                , confirmTxt = getString(R.string.quit)
                , onConfirm = { super.finish() }
            )
        } else {
            super.finish()
        }
    }

    override fun inflateBinding(): CheckedEditTitleBinding {
        return CheckedEditTitleBinding.inflate(layoutInflater)
    }
}
