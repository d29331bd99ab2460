/*
 * Shows an incoming chat message as a floating banner added straight to the activity's
 * WindowManager at the top of the screen. showNewMessage packs the SDK message into a MessageInfo
 * and hands it to addView. The banner is removed by whichever comes first: a 5-second timer, any
 * post on the "DISMISS_NEW_MSG" bus, the activity's onDestroy, or a tap, which also opens a
 * one-to-one chat. All four paths go through removeView, and detaching the view unregisters the
 * bus and lifecycle observers that addView registered.
 */
package com.garrovia.chat.common.manager

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.extension.setHeartBeatTag
import com.garrovia.chat.common.extension.setNicknameText
import com.garrovia.chat.common.net.entity.CloudCustomBean
import com.tencent.imsdk.v2.V2TIMMessage
import common.R
import app.ui.binding2.DragMessageBinding
import app.user.ImManager
import app.viewscope.DensityUtils

object NewMessageUtil {

    fun showNewMessage(
        activity: FragmentActivity,
        info: V2TIMMessage,
        textElemText: String,
        bean: CloudCustomBean?
    ) {
        val messageInfo = MessageInfo(info.userID, info.faceUrl, info.nickName, textElemText, bean)
        // Any exception from inflating or adding the window is discarded, so no banner appears and
        // the caller is not told.
        kotlin.runCatching { addView(activity, messageInfo) }
    }

    fun addView(activity: FragmentActivity, info: MessageInfo) {
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val binding = DragMessageBinding.inflate(LayoutInflater.from(activity))
        // The receiver's remark takes precedence over the sender's nickname
        val name = if (info.customBean?.receiverRemark.isNullOrEmpty()) {
            info.name
        } else {
            info.customBean?.receiverRemark
        }
        binding.userPortrait.setUrls(info.head, info.customBean?.senderDecoration?.avatarFrame)
        binding.avBubble.setNicknameText(
            name ?: "",
            info.customBean?.senderDecoration?.colorNickname
        )
        binding.text.text = info.content
        binding.bubbleLeft.setHeartBeatTag(info.customBean?.heartBeatStatus)
        binding.layoutMessageContainer.setOnClickListener { view ->
            onMessageClick(windowManager, binding, info, view)
        }
        // A view added directly to WindowManager has no parent to inherit a lifecycle owner from,
        // so the activity is set explicitly.
        binding.root.setViewTreeLifecycleOwner(activity)
        val params = WindowManager.LayoutParams()
        params.width = DensityUtils.getScreenWidth(activity)
        params.height = DensityUtils.dp2px(86) + DensityUtils.getStatusBarHeight(activity)
        params.format = PixelFormat.TRANSLUCENT
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
        params.gravity = Gravity.TOP
        params.windowAnimations = R.style.Anim_translate
        // The two flags are distinct single bits, so xor here equals OR: touches outside the
        // banner reach the windows behind it, and the banner never takes input focus.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL xor WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        windowManager.addView(binding.root, params)
        // removeView clears all pending callbacks on the view's handler, which cancels this timer
        // when the banner is dismissed earlier.
        binding.root.postDelayed({ autoDismiss(windowManager, binding) }, 5_000)
        val dismissObserver = Observer<Boolean> { value ->
            onDismissMessage(windowManager, binding, value)
        }
        // The posted value is ignored, so posting either true or false dismisses the banner.
        LiveEventBus.get<Boolean>("DISMISS_NEW_MSG").observe(activity, dismissObserver)
        // Removes the banner if the activity is destroyed while it is still showing, so the window
        // is not left attached.
        val destroyObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                removeView(windowManager, binding.root)
                super.onDestroy(owner)
            }
        }
        activity.lifecycle.addObserver(destroyObserver)
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            // Runs once, after the banner leaves the window. It unregisters both observers so they
            // stop referencing this binding, then removes this listener itself.
            override fun onViewDetachedFromWindow(v: View) {
                LiveEventBus.get<Boolean>("DISMISS_NEW_MSG").removeObserver(dismissObserver)
                activity.lifecycle.removeObserver(destroyObserver)
                v.removeOnAttachStateChangeListener(this)
            }
        })
    }

    private fun onDismissMessage(windowManager: WindowManager, binding: DragMessageBinding, b: Boolean?) {
        removeView(windowManager, binding.root)
    }

    private fun autoDismiss(windowManager: WindowManager, binding: DragMessageBinding) {
        removeView(windowManager, binding.root)
    }

    private fun onMessageClick(
        windowManager: WindowManager,
        binding: DragMessageBinding,
        info: MessageInfo,
        view: View
    ) {
        removeView(windowManager, binding.root)
        info.id?.let {
            // The chat opens only when the sender ID is known. A missing avatar or name is passed
            // as an empty string, and the sender's name is used here rather than the receiver's
            // remark.
            ImManager.openP2pChat(it, info.head ?: "", info.name ?: "")
        }
    }

    fun removeView(windowManager: WindowManager, view: View) {
        // Errors are swallowed, so a second removal of the same view, such as the timer firing
        // after a bus post, fails quietly.
        kotlin.runCatching {
            view.handler.removeCallbacksAndMessages(null)
            windowManager.removeViewImmediate(view)
        }
    }

    /**
     * Holds only the fields the banner reads; id is the sender's user ID used to open the chat.
     */
    data class MessageInfo(
        val id:String?,
        val head:String?,
        val name:String?,
        val content:String?,
        val customBean:CloudCustomBean?
    )
}
