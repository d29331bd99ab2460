/*
 * A screen where the user types a phone number and asks for a code to be sent to it. The SITE_KEY
 * intent extra chooses both the heading texts and which view-model send call, with which type
 * number, the check button makes. The outcome of that call comes back through viewModel.result to
 * SendCodeObserver or ErrorHandler. The screen closes when search_image is tapped or a
 * BIND_PHONE_SUCCESS event arrives.
 */
package com.garrovia.chat.login.ui.verify

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import layoutbinding.SearchBarBinding
import login.R
import phoneverify.PhoneVerifyViewModel
import app.viewscope.DensityUtils
import app.util.DebouncedClickListener
import app.util.KeyboardUtils

@Route(path = "/login/phoneVerify")
class PhoneVerifyActivity : BaseActivity<SearchBarBinding>() {
    val viewModel by ViewModelLazy(
        PhoneVerifyViewModel::class,
        ViewModelStoreSupplier(this),
        ViewModelFactorySupplier(this),
        CreationExtrasSupplier(null, this)
    )
    /**
     * Read once, on first use. A missing extra gives 0, which matches no branch below, so the
     * headings keep their layout text and the check button sends nothing.
     */
    val siteKey: Int by lazy { intent.getIntExtra("SITE_KEY", 0) }

    fun updateTexts() {
        // Keys other than 2, 3 and 14 leave both headings as the layout sets them; key 9, for
        // example, changes no text here.
        when (siteKey) {
            2 -> {
                binding.searchTextFirst.setText(DensityUtils.getString(this, R.string.modify_phone_title))
                binding.searchTextSecond.setText(DensityUtils.getString(this, R.string.modify_phone_subtitle))
            }
            3, 14 -> {
                binding.searchTextFirst.setText(DensityUtils.getString(this, R.string.verify_phone_title))
                binding.searchTextSecond.setText(DensityUtils.getString(this, R.string.verify_phone_subtitle))
            }
        }
    }

    override fun initView() {
        updateTexts()
    }

    override fun initData() {
    }

    override fun getViewBinding(): SearchBarBinding {
        return SearchBarBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        setClickListeners(clickListener, binding.ll1, binding.searchImage, binding.searchCheck)
        // Success and failure of the send request go to these two handlers, each given this
        // activity.
        viewModel.result.observeWithListeners(this) {
            onSuccess = SendCodeObserver(this@PhoneVerifyActivity)
            onFailed = ErrorHandler(this@PhoneVerifyActivity)
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The send button is only enabled for a complete 11-digit number
                binding.searchCheck.isEnabled = s?.length == 11
                // The third text is hidden only once the field is fully cleared; typing again does
                // not show it here.
                if (s?.length == 0) {
                    binding.searchTextThird.visibility = View.GONE
                }
            }
        })
        // Any Boolean value finishes the screen, false as well as true.
        LiveEventBus.get<Boolean>("BIND_PHONE_SUCCESS").observe(this) {
            finish()
        }
    }

    val clickListener = object : DebouncedClickListener() {
        override fun onViewClicked(view: View?) {
            // The phone number is read on every click, but only the check branch uses it, and only
            // its length is gated by the enabled state.
            val phone = binding.searchInput.text.toString()
            when (view?.id) {
                R.id.search_image -> {
                    finish()
                }
                R.id.search_check -> {
                    when (siteKey) {
                        2 -> {
                            // Site key 2 uses the login send path with type 5; keys 3 and 14 use
                            // type 2, key 9 (a forgotten teen-mode PIN) type 4. Other keys send nothing.
                            viewModel.sendPhoneCodeByLogin(phone, 5)
                        }
                        3, 14 -> {
                            viewModel.sendPhoneCode(phone, 2)
                        }
                        9 -> viewModel.sendPhoneCode(phone, 4)
                    }
                }
                R.id.rootLl -> {
                    KeyboardUtils.hideKeyboard(view)
                }
            }
        }
    }
}
