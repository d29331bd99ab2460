/*
 * Shows a bottom popup where the user edits the remark for the user `uid`, prefilled with
 * `remark`. Tapping the label sends the current text through `UserRepository.saveRemark`. Only
 * when the response data carries a "showName" value is the request object updated, posted on
 * "USER_SET_REMARK" and the popup dismissed; otherwise the popup stays open.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.net.entity.Remark
import app.ui.binding2.EditTextRowBinding
import resources.R
import app.user.UserManager
import app.user.UserRepository
import app.util.ScreenUtil
import app.viewscope.ViewClickUtils
import app.viewscope.launchApi

/**
 * 设置备注
 */
class SetRemarkDialog(
    context: Context,
    val uid: String,
    val remark: String?
) : BottomPopupView(context) {

    companion object {

        fun show(context: Context, uid: String, remark: String?) {
            // The popup is built only inside `UserManager.runWhenAllowed`, so whether and when it
            // appears is decided there.
            UserManager.instance.runWhenAllowed {
                XPopup.Builder(context)
                    .q0(ScreenUtil.getScreenHeight(context))
                    .H(true)
                    .r(SetRemarkDialog(context, uid, remark))
                    .J()
            }
        }
    }

    /**
     * Created lazily on the first save tap.
     */
    private val repo by lazy { UserRepository() }

    private var binding: EditTextRowBinding? = null

    override fun getImplLayoutId() = R.layout.pop_edit_text

    override fun onCreate() {
        super.onCreate()

        val b = EditTextRowBinding.bind(popupImplView)
        binding = b

        // A null remark leaves the field empty. Otherwise the cursor goes to the end, e.g. "abc"
        // gives selection 3.
        remark?.let {
            b.input.setText(it)
            b.input.setSelection(it.length)
        }

        // 保存备注
        ViewClickUtils.onClick(b.label) {
            // The text is read at tap time, so each tap sends what is typed now.
            val params = Remark(uid, b.input.text.toString())
            launchApi(lifecycleScope, requestBlock = {
                repo.saveRemark(params)
            }, resultCallback = {
                it.data?.get("showName")?.let { v ->
                    params.apply {
                        isCancelRemark = remark.isEmpty()
                        remark = v
                    }
                    // 通知ui更新
                    LiveEventBus.get<Remark>("USER_SET_REMARK").post(params)
                    dismiss()
                }
            })
        }
    }
}
