/*
 * Lets the user edit a nickname of up to 8 characters passed in the INFO_KEY extra, with a
 * "length/8" label and a confirm view that is enabled only for non-empty text. Confirming sends
 * the trimmed text to EditorViewModel.saveNicknameTag. A success on myDetailLiveData closes the
 * screen, and a failure whose code is HttpError.VIEW_ERROR shows its message in actionText until
 * the next edit. Leaving with text that differs from the extra asks for confirmation first.
 */
package com.garrovia.chat.mine.ui.edit.nickname

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.http.entity.HttpError
import app.binding3.CheckedEditBinding
import app.viewscope.clicks
import app.viewscope.resString
import res.R
import app.util.KeyboardUtils
import app.ui.editor.EditorViewModel

/**
 *@desc: 编辑用户昵称
 */
@Route(path = "/edit/nickname")
class EditNicknameActivity : BaseActivity<CheckedEditBinding>() {

    val maxLength = 8

    val viewModel: EditorViewModel by viewModels()

    val info by lazy { intent.getStringExtra("INFO_KEY") }

    override fun initView() {
    }

    override fun initData() {
        binding.inputEdit.setText(info)
        binding.inputEdit.setSelection(binding.inputEdit.text.length)
        binding.labelText.text = "${info?.length}/$maxLength"
        KeyboardUtils.showKeyboardDelayed(binding.inputEdit)
    }

    override fun initListener() {
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Counts raw characters, spaces included, unlike the trimmed value that gets
                // saved.
                val length = s?.length ?: 0
                when {
                    length > maxLength -> {
                        // Truncation re-enters the watcher with 8 characters, which lands in the
                        // else branch; for example, pasting 10 characters keeps the first 8 and
                        // shows "8/8".
                        binding.inputEdit.setText(s?.toString()?.substring(0, maxLength))
                        binding.inputEdit.setSelection(binding.inputEdit.length())
                        binding.labelText.text = "${maxLength}/${maxLength}"
                    }
                    length == 0 -> {
                        binding.checkedText.isEnabled = false
                        binding.labelText.text = "${length}/$maxLength"
                    }
                    else -> {
                        binding.labelText.text = "${length}/$maxLength"
                        binding.checkedText.isEnabled = true
                    }
                }
                // Runs on every edit, which clears any server message shown by the failure
                // callback.
                binding.actionText.visibility = View.GONE
            }
        })
        binding.checkedText.clicks { onConfirmClick(it) }
        viewModel.myDetailLiveData.observeWithListeners(this) {
            setOnSuccess {
                // Skips the override's unsaved-changes dialog, which would otherwise appear
                // because the saved text differs from info.
                super.finish()
            }
            setOnFailed { code, message ->
                if (code == HttpError.VIEW_ERROR.code) {
                    binding.actionText.text = message
                    binding.actionText.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun onConfirmClick(view: View) {
        val inputText = binding.inputEdit.text?.toString() ?: ""
        viewModel.saveNicknameTag(inputText.trim())
    }

    override fun finish() {
        val inputText = binding.inputEdit.text?.toString() ?: ""
        // Compares the untrimmed field text, so adding only trailing spaces still brings up the
        // dialog.
        if (inputText != info) {
            BaseDialog.create(
                context = this, titleTxt = resString(R.string.edit_quit)
                , cancelTxt = resString(R.string.go_on)
                , confirmTxt = resString(R.string.quit)
                , onConfirm = { super.finish() }
            )
        } else {
            super.finish()
        }
    }

    override fun inflateBinding(): CheckedEditBinding {
        return CheckedEditBinding.inflate(layoutInflater)
    }
}
