/*
 * Shows a centered popup filled from a SocketDataBean and sends the user toward recharging
 * diamonds. The companion show builds the popup through XPopup.Builder. D binds the inflated
 * layout, fills the text and icon views, and wires two click handlers. The confirm handler asks
 * CommonConfigManager for the recharge type, then opens either the in-app diamond list or a web
 * recharge page. Both handlers end by calling o().
 */
package com.garrovia.chat.home.ui.home.dialog

import android.content.Context
import android.view.View
import app.config.UserStore
import app.resources.AppResources
import app.ui.binding.ProfileCardBinding
import app.user.AppNavigator
import app.user.CommonConfigManager
import app.viewscope.onClick
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.SocketDataBean
import com.lxj.xpopup.XPopup

class User2DiamondDialog(context: Context, val bean: SocketDataBean) : CenterPopupView(context) {

    private lateinit var binding: ProfileCardBinding

    public override fun D() {
        super.D()

        // binding is lateinit and is only assigned here after super.D(), so no view may be touched
        // through it before D runs.
        binding = ProfileCardBinding.bind(popupImplView)

        binding.statusText.text = bean.tip

        binding.badge.loadImage(bean.icon)

        binding.nameText.text = bean.title
        binding.ageText.text = bean.explain
        binding.timeText.text = bean.validityText

        // cityText is the confirm target here, whatever its name suggests.
        binding.cityText.onClick { view ->
            onConfirmClick(view)
        }

        // Tapping the avatar view runs the close path instead of the recharge path.
        binding.avatar.setOnClickListener(::onCloseClick)
    }

    private fun onConfirmClick(view: View) {
        // open recharge
        CommonConfigManager.fetchRechargeType { rechargeType ->
            // Start the appropriate charging screen
            when (rechargeType.nativePay) {
                // Only nativePay == 1 picks the native diamond list; any other value, including 0,
                // falls through to the web recharge URL from UserStore.
                1 -> BuyDiamondListDialog.show(
                    page = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage,
                    type = BuyDiamondDialogType.UNKNOWN.type
                )

                else -> AppNavigator.openWebPage(UserStore.getRechargeUrl())
            }
        }
        // o() sits outside the fetch callback, so it does not wait for the recharge type to
        // arrive.
        o()
    }

    private fun onCloseClick(view: View) {
        o()
    }

    public override fun getImplLayoutId(): Int {
        // ProfileCardBinding.bind in D expects its views to exist in this layout.
        return AppResources.layout.dialog_user2_diamond
    }

    companion object {
        /**
         * Each call builds a fresh User2DiamondDialog for the given bean.
         */
        fun show(context: Context, bean: SocketDataBean) {
            XPopup.Builder(context)
                .M(false)
                .L(false)
                .r(User2DiamondDialog(context, bean))
                .J()
        }
    }
}
