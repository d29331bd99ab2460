/*
 * Shows a red packet popup for one SocketDataBean and handles opening it. show5 builds and shows
 * the popup, and onCreate fills the views from the bean. A tap removes the bean from
 * RedPacketTaskManager and reports the task id, then refreshes red packets once the dismiss
 * completes. playFlipAnimation works only after onCreate has set binding.
 */
package com.garrovia.chat.common.view.redpacket

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import app.ui.binding2.ListItemBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.SocketDataBean
import config.R
import app.user.ActivityStack
import app.user.RedPacketTaskManager

/**
 * 弹出任务红包消息
 */
class TaskRedPacketDialog(context: Context, val data: SocketDataBean? = null) : CenterPopupView(context) {

    /**
     * Null until onCreate binds the inflated layout, and playFlipAnimation uses that as its ready
     * check.
     */
    private var binding: ListItemBinding? = null

    override fun getImplLayoutId(): Int = R.layout.list_item

    override fun onCreate() {
        super.onCreate()
        binding = ListItemBinding.bind(popupImplView)
        binding?.apply {
            // Amount and unit are joined after an x, so amount 5 with unit g reads x5g.
            contentText.text = "x${data?.amount}${data?.unit}"
            mainImage.loadImage(data?.icon)
            subtitleText.text = data?.title
            // The text forwards its tap to the image, so both run the single open handler below.
            actionText.setOnClickListener { extraImage.performClick() }
            extraImage.setOnClickListener {
                RedPacketTaskManager.instance.removeBean(data)
                // No event is posted when data or taskId is null.
                data?.taskId?.toInt()?.let { LiveEventBus.get<Int>("REPORT_OPEN_RED").post(it) }
                // The refresh runs in the dismiss callback, after the bean has already been
                // removed above.
                dismissWith {
                    val currentActivity = ActivityStack.getInstance().currentActivity
                    if (currentActivity != null) {
                        RedPacketTaskManager.instance.refreshRedPacket(currentActivity)
                    }
                }
            }
        }

    }

    fun playFlipAnimation() {
        if (binding == null) {
            return
        }
        // A large camera distance, scaled by screen density, keeps the Y rotation from looking
        // stretched near 90 degrees.
        popupImplView.cameraDistance = 10000 * context.resources.displayMetrics.density

        val flipOut = ObjectAnimator.ofFloat(popupImplView, "rotationY", 0f, -90f).apply {
            duration = 250
            interpolator = LinearInterpolator()
        }

        // Starting at 90 rather than -90 lets the view keep turning the same way. The jump is
        // hidden because the view is edge-on at both angles.
        val flipIn = ObjectAnimator.ofFloat(popupImplView, "rotationY", 90f, 0f).apply {
            duration = 250
            interpolator = LinearInterpolator()
        }

        // 翻转动画监听，在第一段动画结束时开启反向动画
        flipOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {}
            // Chains the two 250 ms halves for 500 ms in total. This also runs if flipOut is
            // cancelled.
            override fun onAnimationEnd(animator: Animator) {
                flipIn.start()
            }
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })
        flipOut.start()
    }

    companion object {

        /**
         * Back presses and outside touches cannot close this popup, and it is destroyed on
         * dismiss.
         */
        fun show5(context: Context, data: SocketDataBean? = null): BasePopupView =
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(TaskRedPacketDialog(context, data))
                .show()
    }

}
