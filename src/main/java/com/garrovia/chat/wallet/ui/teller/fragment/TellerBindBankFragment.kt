/*
 * Collects a bank card number, phone number, name and, in more-card mode, a second card number,
 * then sends them to TellerViewModel for verification. initData asks the view model for the user's
 * masked real-name info, and trueNameState passes it to showRealName to build the highlighted,
 * partly clickable instruction text. On submit, a loading popup is shown and
 * verifyWithdrawBankcard is called. bankcardState then either opens the phone code screen on
 * success, or shows the server message under the field named by showPosition and closes the popup.
 * The submit button's enabled state depends on whether clCard is visible, which is set once from
 * the fragment arguments.
 */
package com.garrovia.chat.wallet.ui.teller.fragment

import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import app.viewscope.onSingleClick
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.dialog.LoadingDialog
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.util.AppToast
import app.config.UserStore
import app.binding3.BankCardBinding
import app.user.AppNavigator
import res.R2
import app.route.Navigator
import androidx.core.content.ContextCompat as ResourceUtils
import app.wallet.vm.TellerViewModel

class TellerBindBankFragment : BaseFragment<BankCardBinding>() {
    /**
     * viewModels() scopes the view model to this fragment, so both observed states belong to this
     * screen alone.
     */
    private val viewModel: TellerViewModel by viewModels()

    /**
     * Holds the loading popup from submit until a response reaches onResponse. A new submit
     * replaces it, and the response clears it.
     */
    private var loadingDialog: BasePopupView? = null

    /**
     * A value of 1 shows clCard and picks the shorter instruction template. Any other value hides
     * clCard. It defaults to 0 when there are no arguments or the "MORE_CARD" key is absent.
     */
    var moreCardMode = 0

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BankCardBinding {
        return BankCardBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        arguments?.let {
            moreCardMode = it.getInt("MORE_CARD", 0)
            // updateButtonState reads clCard's visibility, not moreCardMode. If arguments is null,
            // clCard keeps whatever visibility the layout gives it.
            binding.clCard.visibility = if (moreCardMode == 1) View.VISIBLE else View.GONE
        }

        binding.etPhoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER)
        binding.etBankCardNumber.setInputType(InputType.TYPE_CLASS_NUMBER)

        binding.submitButton.onSingleClick { v: View ->
            // 提交验证
            onBindButtonClick(
                v
            )
        }
        binding.agreeCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            // 勾选协议后恢复提示文字
            onAgreementCheckedChanged(buttonView, isChecked)
        }
        binding.tvHelp.onSingleClick {
            // 打开网页
            onHelpClick(it)
        }
        // Each of the four watchers hides only its own field's error tip on any edit and then
        // re-checks the button. A server error therefore disappears as soon as the user changes
        // that field.
        binding.etBankCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvBankTip.visibility = View.GONE
                updateButtonState()
            }
        })
        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvPhoneTip.visibility = View.GONE
                updateButtonState()
            }
        })
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvNameTip.visibility = View.GONE
                updateButtonState()
            }
        })
        binding.etCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvCardTip.visibility = View.GONE
                updateButtonState()
            }
        })
    }

    /**
     * Checks only that each required field has at least one character, with no format checks. For
     * example, with clCard hidden, a card "6222", phone "1" and name "A" enable submit even if
     * etCardNumber is empty. The bank card field is read through getCardNumber rather than
     * getText.
     */
    private fun updateButtonState() {
        if (binding.clCard.visibility == View.VISIBLE) {
            val hasContent =
                binding.etBankCardNumber.getCardNumber().length > 0
                        && binding.etPhoneNumber.getText().length > 0
                        && binding.etName.getText().length > 0
                        && binding.etCardNumber.getText().length > 0
            binding.submitButton.isEnabled = hasContent
        } else {
            val hasContent =
                binding.etBankCardNumber.getCardNumber().length > 0
                        && binding.etPhoneNumber.getText().length > 0
                        && binding.etName.getText().length > 0
            binding.submitButton.isEnabled = hasContent
        }
    }

    private fun showRealName(realName: String) {
        // realName arrives already formatted as " name idNumber" by the trueNameState observer.
        // The default template takes three arguments and the more-card template takes two.
        var text =
            getString(R2.string.teller_bind_bank_content, "银行卡账号", realName, "银行卡账号")
        if (moreCardMode == 1) {
            text = getString(R2.string.teller_bind_bank_content1, "银行卡账号", realName)
        }
        val spannableString = SpannableString(text)
        // The red range is fixed at character indexes 10 up to 28, whatever the length of
        // realName.
        spannableString.setSpan(
            ForegroundColorSpan(Color.RED),
            10,
            28,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The last four characters of the text become a link to customer service, drawn in
        // teller_link with no underline.
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setUnderlineText(false)
                ds.setColor(ResourceUtils.getColor(requireContext(), R2.color.teller_link))
            }

            override fun onClick(widget: View) {
                AppNavigator.openCustomerService()
            }
        }, text.length - 4, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvContent.text = spannableString
        // Without LinkMovementMethod, taps on tvContent never reach the ClickableSpan.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Only checking restores the normal label. Unchecking leaves the current text, and the warning
     * label is set only by onBindButtonClick.
     */
    private fun onAgreementCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.agreeCheck.setText(R2.string.teller_agreement_checked)
        }
    }

    override fun initListener() {
        viewModel.bankcardState.observeState(this) {
            onSuccess { bankResp ->
                AppToast.show(getString(R2.string.teller_bankcard_verified))
                // The phone number is passed as the string argument, and the countdown from the
                // response goes along to the code screen.
                Navigator.navigateWithStringBuilder(
                    "/login/phoneCode",
                    binding.etPhoneNumber.getText().toString()
                ) {
                    it.withInt("SITE_KEY", 13)
                    it.withInt("COUNT_DOWN_KEY", bankResp.countDown!!)
                }
            }
            onResponse {
                // Tips change only for the VIEW_ERROR code with non-null data and a showPosition
                // of "mobile", "cardNo" or "trueName". That case shows exactly one of those three
                // tips and hides the other two. Other values leave the tips as they are, and
                // tvCardTip is never shown here.
                if (it.code != null && it.code == HttpError.VIEW_ERROR.code) {
                    val msg = it.msg
                    val entity = it.data
                    if (entity != null) {
                        if (entity.showPosition != null) {
                            when (entity.showPosition) {
                                "mobile" -> {
                                    binding.tvPhoneTip.text = msg
                                    binding.tvBankTip.visibility = View.GONE
                                    binding.tvPhoneTip.visibility = View.VISIBLE
                                    binding.tvNameTip.visibility = View.GONE
                                }

                                "cardNo" -> {
                                    binding.tvBankTip.text = msg
                                    binding.tvBankTip.visibility = View.VISIBLE
                                    binding.tvPhoneTip.visibility = View.GONE
                                    binding.tvNameTip.visibility = View.GONE
                                }

                                "trueName" -> {
                                    binding.tvNameTip.text = msg
                                    binding.tvBankTip.visibility = View.GONE
                                    binding.tvPhoneTip.visibility = View.GONE
                                    binding.tvNameTip.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
                // The popup is dismissed for every response delivered to onResponse, whether or
                // not it carried an error.
                if (loadingDialog != null) {
                    loadingDialog!!.dismiss()
                    loadingDialog = null
                }
            }
        }

        viewModel.trueNameState.observeState(this) {
            onSuccess {
                // A leading space and a space separator are added before the name and ID number
                // are placed in the template.
                showRealName(" " + it.trueName + " " + it.idNumber)
            }
        }
    }

    override fun initData() {
        // Requests the masked real-name info once, when the fragment loads its data.
        viewModel.getHideRealInfo()
    }

    private fun onBindButtonClick(view: View) {
        // When the agreement box is unchecked, the checkbox label is replaced with the
        // HTML-rendered prompt and no request is sent.
        if (!binding.agreeCheck.isChecked) {
            binding.agreeCheck.setText(Html.fromHtml(getString(R2.string.teller_agreement_unchecked)))
        } else {
            // 绑定银行卡
            if (activity != null) {
                // Any existing popup is dismissed first, so repeated submits don't stack popups.
                if (loadingDialog != null) {
                    loadingDialog!!.dismiss()
                    loadingDialog = null
                }
                loadingDialog =
                    LoadingDialog.show2(requireActivity(), getString(R2.string.loading))
            }
            // The request is sent even when activity is null; only the loading popup is skipped in
            // that case.
            viewModel.verifyWithdrawBankcard(
                binding.etPhoneNumber.getText().toString(),
                binding.etBankCardNumber.getCardNumber(),
                binding.etName.getText().toString(),
                binding.etCardNumber.getText().toString()
            )
        }
    }

    private fun onHelpClick(view: View) {
        // The URL is read from UserStore on each click, not cached.
        AppNavigator.openWebPage(UserStore.getSharingEconomyUrl())
    }
}
