/*
 * Builds a centered popup for a single gift, filling its name, info, icon and number into
 * CardBinding views inside D() after super.D() has run. The static show helper constructs the
 * popup with XPopup.Builder. A click on mainImage calls o().
 */
package com.garrovia.chat.common.view.gift

import android.content.Context
import android.view.View

import app.config.AppResources
import app.ui.binding2.CardBinding
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.Gift

import com.lxj.xpopup.XPopup

class GiftBagPropExplainDialog(context: Context, val gift: Gift) : CenterPopupView(context) {
    companion object {
        fun show(context: Context, gift: Gift) {
            XPopup.Builder(context)
                .r(GiftBagPropExplainDialog(context, gift))
                .J()
        }
    }
    /**
     * Assigned only in D(); reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CardBinding
    override fun D() {
        super.D()
        // The views are bound from popupImplView, whose layout is the one getImplLayoutId returns.
        binding = CardBinding.bind(popupImplView)
        binding.actionText.text = gift.name
        binding.infoText.text = gift.info
        binding.extraImage.loadImage(gift.icon)
        binding.labelText.text = gift.num.toString()
        binding.mainImage.setOnClickListener { view ->
            onCloseClick(view)
        }
    }
    private fun onCloseClick(view: View) {
        o()
    }

    override fun E() {
        super.E()
    }

    override fun getImplLayoutId(): Int = AppResources.LayoutRes.giftBagPropExplain
}
