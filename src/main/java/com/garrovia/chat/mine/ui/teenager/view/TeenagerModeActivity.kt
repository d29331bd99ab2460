/*
 * Shows the teenager-mode screen with one toggle button, whose text and the back arrow follow
 * UserManager.isMinor(). onStart refreshes these each time the screen becomes visible. A button
 * tap either refuses with a toast or opens the close or open PIN dialog. That dialog's success
 * callback then updates the labels, the user flag and the back arrow. While the mode is on, the
 * back arrow is hidden and the system back press is ignored.
 */
package com.garrovia.chat.mine.ui.teenager.view

import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.util.AppToast
import app.binding3.ProfileEditBinding
import app.res.R
import app.user.UserManager
import app.viewscope.DensityUtils
import app.viewscope.ViewClickUtils

@Route(path = "/mine/teenagerMode")
class TeenagerModeActivity : BaseActivity<ProfileEditBinding>() {
    override fun inflateBinding(): ProfileEditBinding {
        return ProfileEditBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    override fun onStart() {
        super.onStart()
        // Setting the labels here rather than in initView keeps them in step with the flag if it
        // changed while the screen was hidden.
        if (UserManager.instance.isMinor()) {
            binding.firstText.text = DensityUtils.getString(this, R.string.minor_mode_open_text)
            binding.checkedTextView.text = DensityUtils.getString(this, R.string.open)
            binding.titleBar.hideIvBack()
        } else {
            binding.firstText.text = DensityUtils.getString(this, R.string.minor_mode_close_text)
            binding.checkedTextView.text = DensityUtils.getString(this, R.string.str_kidmode_open)
            binding.titleBar.showIvBack()
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        ViewClickUtils.setDebouncedClick(binding.checkedTextView) {
            UserManager.instance.run {
                // Turning the mode on is refused while chat is enabled. Turning it off always goes
                // on to the PIN dialog.
                if (this.isMinor().not() && this.isChatEnabled()) {
                    AppToast.show(
                        DensityUtils.getString(this@TeenagerModeActivity, R.string.str_kidmode_need_sendmessage)
                    )
                } else {
                    if (this.isMinor()) {
                        CloseTeenagerDialog.show(this@TeenagerModeActivity) {
                            binding.firstText.text =
                                DensityUtils.getString(this@TeenagerModeActivity, R.string.minor_mode_close_text)
                            binding.checkedTextView.text =
                                DensityUtils.getString(this@TeenagerModeActivity, R.string.str_kidmode_open)
                            // This block is the dialog's doAction, so the flag flips only after
                            // the dialog's view model reports success.
                            UserManager.instance.setTeenModeOff()
                            binding.titleBar.showIvBack()
                        }
                    } else {
                        OpenTeenagerDialog.show(this@TeenagerModeActivity) {
                            binding.firstText.text =
                                DensityUtils.getString(this@TeenagerModeActivity, R.string.minor_mode_open_text)
                            binding.checkedTextView.text = DensityUtils.getString(this@TeenagerModeActivity, R.string.open)
                            UserManager.instance.setTeenModeOn()
                            binding.titleBar.hideIvBack()
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back is swallowed while teenager mode is on, matching the hidden back arrow.
        if (!UserManager.instance.isMinor()) {
            super.onBackPressed()
        }
    }
}
