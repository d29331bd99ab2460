/*
 * Shows a small popup menu, anchored to a given view, that removes one blacklisted entry. The
 * companion show builds it without animation or shadow. The overridden D wires the remove item to
 * a confirmation dialog, and confirming sends the request through the inner view model and
 * repository. Only a successful response dismisses the popup, calls onRemove with the same bean
 * and shows a toast; any other response leaves the popup open.
 */
package com.garrovia.chat.mine.ui.black.view

import android.content.Context
import android.view.View
import app.network.ServiceLocator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.BlackBean
import com.garrovia.chat.common.util.AppToast
import mine.R
import app.common.network.BaseRepository
import app.viewscope.ViewClickUtils

class ContentMenuDialog(
    context: Context,
    val bean: BlackBean,
    val onRemove: (BlackBean) -> Unit
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_content_menu
    }

    override fun D() {
        super.D()
        // The confirmation dialog sits between the tap and the network call, so nothing is sent
        // unless onConfirm runs.
        ViewClickUtils.click(findViewById<View>(R.id.tv_black_list_remove)) {
            BaseDialog.create(
                context,
                context.getString(R.string.black_list_remove_title),
                context.getString(R.string.black_list_remove_tips),
                onConfirm = {
                    viewModel.removeBlackList(bean)
                }
            )
        }
    }

    /**
     * Lazy, so the view model and its repository are built on the first confirmed removal, not
     * when the popup is created.
     */
    val viewModel by lazy {
        ContentMenuViewModel()
    }

    /**
     * Inner so the result handler can reach the popup's dismiss, its onRemove callback and its
     * context.
     */
    inner class ContentMenuViewModel : BaseViewModel() {

        val repo by lazy { ContentMenuRepo() }

        fun removeBlackList(bean: BlackBean) {
            launch({ repo.removeBlackList(bean) }, { resp ->
                if (resp.isSuccess){
                    // Dismiss runs before the callback, so onRemove runs with the menu already
                    // closed.
                    this@ContentMenuDialog.dismiss()
                    onRemove(bean)
                    AppToast.show(context.getString(R.string.black_list_remove_success))
                }
            })
        }
    }

    inner class ContentMenuRepo : BaseRepository() {
        suspend fun removeBlackList(bean: BlackBean): ApiResponse<Any> {
            return executeHttp<Any> {
                // The request carries only the bean's uid.
                ServiceLocator.getChatRepository().removeBlack(BaseRequest(uid = bean.uid))
            }
        }
    }

    companion object{
        fun show(view: View, bean: BlackBean, onRemove: (BlackBean) -> Unit){
            XPopup.Builder(view.context)
                .atView(view)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isViewMode(true)
                .hasShadowBg(false)
                .asCustom(ContentMenuDialog(view.context, bean, onRemove))
                .show()
        }
    }
}
