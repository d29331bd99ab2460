/*
 * Shows a centred popup for an app activity described by an AppActivityBean, opened through the
 * companion show helper. show passes a SimpleCallback whose h override runs onCancel, then hands a
 * new dialog to r and calls J. When D runs, it binds the inflated layout and fills the two texts,
 * the icon and the action label from info. Tapping the action label dispatches the bean's router
 * and then calls o(). When info is null, the views keep their layout defaults and no click handler
 * is set.
 */
package com.garrovia.chat.home.ui.home.dialog

import android.content.Context
import androidx.core.view.isVisible
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.net.entity.AppActivityBean
import app.ui.binding.BlockTextBinding
import glide.GlideUtils
import com.lxj.xpopup.XPopup
import app.user.Router
import com.lxj.xpopup.interfaces.SimpleCallback
import res.AppResources
import app.viewscope.DensityUtils

class AppActivityDialog(
    context: Context, val info: AppActivityBean? = null
) : CenterPopupView(context) {
    companion object {
        fun show(
            context: Context, bean: AppActivityBean? = null, onCancel: (() -> Unit)? = null
        ) {
            XPopup.Builder(context).s0(object : SimpleCallback() {
                override fun h(popupView: BasePopupView?) {
                    onCancel?.invoke()
                }

            }).r(AppActivityDialog(context, bean)).J()
        }
    }

    /**
     * lateinit, so it exists only after D has bound it; reading it earlier throws.
     */
    lateinit var binding: BlockTextBinding
    override fun getImplLayoutId(): Int {
        return AppResources.Layout.dialog_app_activity
    }


    /**
     * The popup's width is capped at the screen width less dp(40).
     */
    override fun getMaxWidth(): Int {
        return DensityUtils.getScreenWidth(context) - DensityUtils.dp(40)
    }

    public override fun D() {
        super.D()
        binding = BlockTextBinding.bind(popupImplView)
        getInfo()
        info?.apply {
            binding.subtitleText.text = this.title
            binding.titleText.text = this.subTitle
            GlideUtils.loadDrawable(binding.iconImage, this.imageUrl)
            binding.actionText.text = this.jumpTxt

            // The icon view is hidden when imageUrl is null or empty, even though the load call
            // above still runs.
            binding.iconImage.isVisible =
                !this.imageUrl.isNullOrEmpty()

            binding.actionText.setOnClickListener {
                Router.dispatch(this.router)
                o()
            }

        }
    }

    private fun getInfo() {
    }
}
