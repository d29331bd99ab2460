/*
 * Shows a centered confirmation popup for sending a store item to another user, filled from a
 * StoreSendBean. onCreate binds the layout, fills the avatar, names and an icon through
 * bindContent, wires the click listeners and observes the view model's send result. onClick keeps
 * the chosen quantity between 1 and the bean's num, and enables or disables the increment and
 * decrement controls to match. The confirm control passes the item id, recipient id and quantity
 * to sendProduct. A successful result shows a toast, calls onSend(true) and dismisses the popup.
 */
package com.garrovia.chat.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.bind.StoreSendViewModel
import app.config.AppResources
import app.ui.binding2.ProfileHeaderBinding
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setLabel
import com.garrovia.chat.common.net.entity.StoreSendBean
import com.garrovia.chat.common.util.AppToast
import com.lxj.xpopup.XPopup
import com.garrovia.chat.common.view.CuteNumberView
import com.garrovia.chat.common.view.ImageSVGAContainer

// The dialog's names for the views of ProfileHeaderBinding (the binding of its layout), in the binding's order.
private val ProfileHeaderBinding.tabOne get() = primaryCheck
private val ProfileHeaderBinding.tabTwo get() = secondaryCheck
private val ProfileHeaderBinding.cuteNumberView get() = numberView
private val ProfileHeaderBinding.ivAvatar get() = avatar
private val ProfileHeaderBinding.ivImage get() = headerImage
private val ProfileHeaderBinding.svgaView get() = svgaContainer
private val ProfileHeaderBinding.label1 get() = titleText
private val ProfileHeaderBinding.label3 get() = countText
private val ProfileHeaderBinding.label4 get() = descText
private val ProfileHeaderBinding.label5 get() = infoText
private val ProfileHeaderBinding.label6 get() = tipText
private val ProfileHeaderBinding.label7 get() = hintText
private val ProfileHeaderBinding.tvColorName get() = statusText
/**
 * bindContent routes icons whose URL ends in "svga" here and sends all other icons to the image
 * view.
 */
private fun ImageSVGAContainer.play(url: String) = loadSvga(url)
/**
 * Forwards the picture URL and number unchanged; bindContent calls it only when both are
 * non-empty.
 */
private fun CuteNumberView.setNumber(pic: String?, number: String?) = showNumber(pic, number)

/**
 * 商店赠送确认弹窗。
 * 构造参数为 `StoreSendBean?`；为 null 时 onCreate 不做任何事。
 */
class StoreSendDialog(
    context: Context,
    val h5Bean: StoreSendBean?,
    val onSend: (Boolean) -> Unit = {}
) : CenterPopupView(context), View.OnClickListener {

    // 数量（初始为 1）
    private var quantity = 1

    // The view model is created in the dialog's own initializer, so each dialog instance has its
    // own send state.
    private val sendViewModel: StoreSendViewModel = StoreSendViewModel()

    // 视图绑定
    private lateinit var binding: ProfileHeaderBinding

    override fun getImplLayoutId(): Int = AppResources.LayoutRes.dialog_store_send

    override fun onCreate() {
        super.onCreate()
        // 若 h5Bean 为 null，直接返回
        if (h5Bean == null) {
            return
        }
        // binding is assigned only after the null check, so onClick and bindContent depend on
        // h5Bean being non-null; with a null bean no listeners are attached.
        binding = ProfileHeaderBinding.bind(popupImplView)
        // 绑定数据
        bindContent()
        // 设置事件监听
        binding.tabOne.setOnClickListener(this)
        binding.tabTwo.setOnClickListener(this)
        binding.label5.setOnClickListener(this)
        binding.label1.setOnClickListener(this)
        binding.label3.setOnClickListener(this)

        // 订阅发送结果
        sendViewModel.sendResult.observeState(this) {
            // No other outcome is handled here, so a failed send leaves the popup open with its
            // quantity unchanged.
            onSuccess {
                AppToast.show("已赠送")
                onSend(true)
                dismiss()
            }
        }
    }

    /**
     * 设置内容。
     */
    @SuppressLint("SetTextI18n")
    fun bindContent() {
        val bean = h5Bean ?: return
        // 设置头像
        binding.ivAvatar.loadImage(bean.toUserAvatar)
        // 设置用户名
        binding.label6.text = bean.toUserName
        // 设置名称
        binding.label4.text = "[" + bean.name + "] × "

        // 图标：svga 动画或图片；无图标时显示彩色昵称或靓号
        val icon = bean.icon
        // The bean shows at most one visual. An icon is shown as an animation or an image. Only
        // when there is no icon does the colored nickname show, and failing that the pretty
        // number, which needs both its number and its picture.
        if (!icon.isNullOrEmpty()) {
            if (icon.endsWith("svga")) {
                binding.svgaView.play(icon)
            } else {
                binding.ivImage.loadImage(icon)
            }
        } else if (!bean.colorNickname.isNullOrEmpty()) {
            binding.tvColorName.visibility = View.VISIBLE
            binding.tvColorName.setLabel(
                "彩色昵称",
                bean.colorNickname
            )
        } else if (!bean.prettyNumber.isNullOrEmpty() && !bean.prettyNumberPic.isNullOrEmpty()) {
            binding.cuteNumberView.visibility = View.VISIBLE
            binding.cuteNumberView.setNumber(bean.prettyNumberPic, bean.prettyNumber)
        }

        // 设置数量按钮状态
        binding.tabOne.isEnabled = bean.num > 1
    }

    /**
     * 点击事件处理
     */
    override fun onClick(view: View?) {
        // With num = 3 and quantity starting at 1, taps take quantity to 2 and then 3. A fourth
        // tap finds 3 >= 3, disables this control and returns without changing the count.
        if (view == binding.tabOne) {
            // 加号按钮
            // 校验数量
            if (quantity >= h5Bean!!.num) {
                // 已达到最大数量
                binding.tabOne.isEnabled = false
                return
            }
            quantity++
            // 更新显示
            binding.label7.text = quantity.toString()
            // 更新按钮状态
            val tabTwo = binding.tabTwo
            if (quantity > 1) tabTwo.isEnabled = true
        } else if (view == binding.tabTwo) {
            // 减号按钮
            if (quantity <= 1) {
                // At 1 the decrement control only disables itself; otherwise it lowers the
                // quantity. In both cases the increment control is enabled exactly when quantity
                // is below num.
                binding.tabTwo.isEnabled = false
            } else {
                quantity--
                // 更新显示
                binding.label7.setText(quantity.toString())
            }
            // 更新按钮状态
            binding.tabOne.isEnabled = quantity < h5Bean!!.num
        } else if (view == binding.label5) {
            // MAX按钮
            quantity = h5Bean!!.num
            // 更新按钮状态
            if (quantity > 1) {
                binding.tabTwo.isEnabled = true
            }
            // Right after quantity = num this check always holds, so MAX always disables the
            // increment control.
            if (quantity >= h5Bean!!.num) {
                binding.tabOne.isEnabled = false
            }
            // 更新显示
            binding.label7.setText(quantity.toString())
        } else if (view == binding.label1) {
            // 取消按钮
            dismiss()
        } else if (view == binding.label3) {
            // 确认按钮
            // 发送产品到用户
            if (h5Bean == null || h5Bean!!.id.isNullOrEmpty() || h5Bean!!.toUserId.isNullOrEmpty()) {
                // Without an item id or a recipient id the tap does nothing and no request is
                // sent.
                return
            }
            // The quantity is sent as a decimal string, for example "3".
            sendViewModel.sendProduct(h5Bean!!.id, h5Bean!!.toUserId!!, quantity.toString())
        }
    }

    companion object {
        /**
         * 显示商店赠送确认弹窗。
         */
        fun show(context: Context, bean: StoreSendBean?, onSend: (Boolean) -> Unit = {}) {
            val popupBuilder = XPopup.Builder(context)
                .hasShadowBg(false)
            // The popup is shown without the dimmed background.
            popupBuilder.asCustom(StoreSendDialog(context, bean, onSend)).show()
        }
    }
}
