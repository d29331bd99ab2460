/*
 * Shows a centered popup where the user types an invite code and submits it through
 * UserRepository.saveInviteCode. onCreate binds the layout and wires the controls: one closes the
 * dialog, one submits non-empty input, the clear icon empties the field, and a text watcher resets
 * the inline error and clear icon on every edit. The request's result decides between closing with
 * a toast and showing the message inline. The companion show builds the popup and passes every
 * close on to an optional caller callback.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.styleAsTitle
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.util.AppToast
import app.ui.binding2.EditFormBinding
import app.viewscope.DensityUtils
import app.viewscope.launchApi
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import app.user.UserRepository
import app.util.KeyboardUtils

class InputInviteCodeDialog(context: Context) : CenterPopupView(context) {

    private var binding : EditFormBinding ?= null

    /**
     * Created lazily, so the repository exists only once a submit reaches it.
     */
    private val repo : UserRepository by lazy { UserRepository() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_input_find_user
    }

    override fun onCreate() {
        super.onCreate()
        binding = EditFormBinding.bind(popupImplView)
        binding?.run {
            KeyboardUtils.showKeyboardDelayed(inputEdit)
            titleThree.styleAsTitle()
            inputEdit.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Any edit hides the previous inline error and shows the clear icon only while the
                // field holds text; deleting the last character hides both.
                override fun afterTextChanged(s: Editable?) {
                    titleFour.isVisible = false
                    iconView.isVisible = !s.isNullOrEmpty()
                }

            })

            titleOne.setOnClickListener { dismiss() }
            titleTwo.setOnClickListener {
                // Empty input sends no request; whitespace-only input still does, since the text
                // is not trimmed.
                if (inputEdit.text.toString().length>0){
                    // Runs in the popup's own lifecycleScope; the first lambda makes the call and
                    // the second receives its result.
                    lifecycleScope.launchApi({
                        repo.saveInviteCode(inputEdit.text.toString())
                    },{
                        // VIEW_ERROR is shown inline, INVITE_TIMEOUT is toasted and closes the dialog
                        if (it.isSuccess){
                            AppToast.show("绑定成功")
                            dismiss()
                        }else if(it.code == HttpError.VIEW_ERROR.code){
                            titleFour.setText(it.msg)
                            titleFour.isVisible = true
                        }else if(it.code == HttpError.INVITE_TIMEOUT.code){
                            AppToast.show(it.msg)
                            dismiss()
                        }
                    })
                }
            }
            iconView.setOnClickListener { inputEdit.setText("") }

        }
    }

    /**
     * Caps the popup width at 270 dp, converted to pixels for the current screen density.
     */
    override fun getMaxWidth(): Int {
        return DensityUtils.dpToPx(270)
    }

  companion object {

      /**
       * The optional dismiss callback runs from the SimpleCallback h override after its super call, so
       * callers hear of every close, not only a successful bind.
       */
      fun show(context: Context, dismiss:(()->Unit)? = null){
          XPopup.Builder(context)
              .M(false)
              .L(false)
              .s0(object :SimpleCallback(){
                  override fun h(popupView: BasePopupView?) {
                      super.h(popupView)
                      dismiss?.invoke()
                  }
              })
              .r(InputInviteCodeDialog(context))
              .J()
      }
  }

}
