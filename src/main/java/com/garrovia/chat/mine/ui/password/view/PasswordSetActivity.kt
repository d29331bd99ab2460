/*
 * Runs the set-password screen: the user types a new password twice, the confirm button is enabled
 * only while both lengths are in range, and a tap checks match and format before calling
 * `viewModel.setPassword`. The password is sent together with `code` from the launching intent.
 * The page finishes when the view model's result reports success. `tvUserAge` is the shared error
 * hint, which is shown by `onConfirmClick` and hidden by the text watcher.
 */
package com.garrovia.chat.mine.ui.password.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import app.binding3.PasswordFormBinding
import app.password.PasswordViewModel
import app.util.KeyboardUtils
import util.PasswordRules
import app.viewscope.DensityUtils
import app.viewscope.setOnSingleClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import resources.R

// 注释：设置密码页面。
@Route(path = "/mine/setPassword")
class PasswordSetActivity : BaseActivity<PasswordFormBinding>() {

    val viewModel: PasswordViewModel by viewModels()

    /**
     * Read lazily from the "INFO_KEY" extra and sent unchanged with the password; a missing extra
     * becomes an empty string.
     */
    val code: String by lazy { intent.getStringExtra("INFO_KEY").orEmpty() }

    override fun createBinding(): PasswordFormBinding = PasswordFormBinding.inflate(layoutInflater)

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {
        // Tapping any empty part of the layout hides the soft keyboard.
        binding.root.setOnClickListener(::onRootClick)

        // Only success is handled here, and it closes the page.
        viewModel.passwordResult.observeWithListeners(this) {
            setOnSuccess { finish() }
        }

        val passwordWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Any edit to either password field clears the earlier mismatch or format hint.
            override fun afterTextChanged(s: Editable?) {
                // Example: new "abcdefgh" (8) with confirm "abc" (3) leaves the button disabled;
                // typing five more characters into confirm enables it. If the confirm text is
                // null, the enabled state is left unchanged.
                binding.etConfirmPassword.text?.toString()?.let { confirmPassword ->
                    val passwordLength = binding.etNewPassword.text?.length ?: 0
                    // 两次输入都需为 8 到 16 位才可提交
                    binding.checkedTextView.isEnabled =
                        confirmPassword.length in 8..16 &&
                            passwordLength in 8..16
                }
                binding.tvUserAge.visibility = View.GONE
            }
        }
        // One watcher serves both fields, so an edit in either field recomputes the button state.
        binding.etNewPassword.addTextChangedListener(passwordWatcher)
        binding.etConfirmPassword.addTextChangedListener(passwordWatcher)

        binding.checkedTextView.setOnSingleClickListener { onConfirmClick(it) }
    }

    private fun onRootClick(view: View) {
        KeyboardUtils.hideKeyboard(view)
    }

    private fun onConfirmClick(view: View) {
        val password = binding.etNewPassword.text?.toString().orEmpty()
        val confirmPassword = binding.etConfirmPassword.text?.toString().orEmpty()
        // Mismatch is checked before format, so an unequal pair shows the mismatch message even if
        // the format is also invalid. Only equal passwords that pass `PasswordRules` reach the
        // view model.
        when {
            confirmPassword != password -> {
                binding.tvUserAge.text = DensityUtils.getStringRes(this, R.string.password_not_match)
                binding.tvUserAge.visibility = View.VISIBLE
            }

            !PasswordRules.isValid(password) -> {
                binding.tvUserAge.text = DensityUtils.getStringRes(this, R.string.password_format_error)
                binding.tvUserAge.visibility = View.VISIBLE
            }

            else -> viewModel.setPassword(password, code)
        }
    }
}
