/*
 * Builds and shows a long-press action menu for one chat message, with actions for the
 * loud-speaker mode, recall, delete and copy. Construction inflates the layout, hides the actions
 * that don't apply to the message's element type, sender and age, and then wires the click
 * handlers. The caller must then call showPopup to display the menu next to the pressed view. Each
 * action first dismisses the popup; delete and recall go through a confirm dialog, call
 * ImMessageConverter, and on success edit the shared data list in place and tell msgAdapter which
 * index changed.
 */
package app.chat.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.R
import im.ImMessageConverter
import app.util.ClipboardUtil
import app.util.MmkvUtil
import app.viewscope.ViewClickUtils
import chat.message.adapter.MessageAdapterWithHeader
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.util.AppToast
import com.tencent.imsdk.v2.V2TIMMessage
import popup.ChatPopupBuilder

/**
 * position is the message's index in data when the popup opens, and data is the same list
 * msgAdapter shows, so the edits made here are seen by the adapter.
 */
class MessageActionPopup(
    val context: Context,
    val clickView: View,
    val position: Int,
    private val messageInfo: ImMessageInfo,
    val data: MutableList<ImMessageInfo>,
    val msgAdapter: MessageAdapterWithHeader?,
) {
    /**
     * Set by setupViews during construction, so it is ready before showPopup reads it.
     */
    lateinit var rootView: View
    /**
     * Stays null until showPopup runs; every handler dismisses with a safe call, so a click before
     * the popup is shown just skips the dismiss.
     */
    var popup: ChatPopupBuilder.Popup? = null

    var loudSpeakerView: TextView? = null
    var revokeView: TextView? = null
    var deleteView: TextView? = null
    var copyView: TextView? = null

    /**
     * setupViews must run before bindClickListeners, because the action views are still null until
     * the layout is inflated.
     */
    init {
        init()
    }

    companion object {
        const val RECALL_WINDOW_MS = 2 * 60 * 1000 // 2 min recall window

        fun create(context: Context, clickView: View, position: Int, messageInfo: ImMessageInfo, data: MutableList<ImMessageInfo>, msgAdapter: MessageAdapterWithHeader?): MessageActionPopup {
            return MessageActionPopup(context, clickView, position, messageInfo, data, msgAdapter)
        }
    }

    private fun init() {
        setupViews()
        bindClickListeners()
    }

    fun bindClickListeners() {
        loudSpeakerView?.let { ViewClickUtils.setClickListener(it) { v -> onLoudSpeakerClick(v) } }
        revokeView?.let { ViewClickUtils.setClickListener(it) { v -> onRevokeClick(v) } }
        deleteView?.let { ViewClickUtils.setClickListener(it) { v -> onDeleteClick(v) } }
        copyView?.let { ViewClickUtils.setClickListener(it) { v -> onCopyClick(v) } }
    }

    fun setupViews() {
        // Inflated with no parent, because the popup, not a view tree, hosts this content.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_longclick_pop, null)
        loudSpeakerView = rootView.findViewById(R.id.tv_loud_speaker)
        revokeView = rootView.findViewById(R.id.tv_revoke)
        deleteView = rootView.findViewById(R.id.tv_delete)
        copyView = rootView.findViewById(R.id.tv_copy)

        val loudSpeakLineView: View = rootView.findViewById(R.id.line_loud_speaker)
        val revookLineView: View = rootView.findViewById(R.id.line_revoke)
        val copyLineView: View = rootView.findViewById(R.id.line_copy)

        // With no SDK message, no visibility change is made, so every action keeps its layout
        // default.
        val v2Msg = messageInfo.timMessage ?: return
        when (v2Msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                loudSpeakerView?.visibility = View.GONE
                loudSpeakLineView.visibility = View.GONE
                if (v2Msg.isSelf) {
                    // The SDK timestamp is in seconds and is scaled to milliseconds; for example,
                    // a timestamp of 1,000 s read at 1,090,000 ms gives 90,000 ms, which is under
                    // the window, so recall stays visible.
                    val elapsed = System.currentTimeMillis() - v2Msg.timestamp * 1000
                    if (elapsed < RECALL_WINDOW_MS) {
                        // Status 3 hides the revoke action
                        if (messageInfo.status != 3) {
                            revokeView?.visibility = View.VISIBLE
                        } else {
                            revokeView?.visibility = View.GONE
                            revookLineView.visibility = View.GONE
                        }
                    } else {
                        revokeView?.visibility = View.GONE
                        revookLineView.visibility = View.GONE
                    }
                } else {
                    revokeView?.visibility = View.GONE
                    revookLineView.visibility = View.GONE
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                loudSpeakerView?.visibility = View.GONE
                loudSpeakLineView.visibility = View.GONE
                copyView?.visibility = View.GONE
                copyLineView.visibility = View.GONE
                // Unlike the text branch, there is no status check here, and when recall is shown
                // its divider keeps its layout default.
                if (v2Msg.isSelf) {
                    val elapsed = System.currentTimeMillis() - v2Msg.timestamp * 1000
                    if (elapsed < RECALL_WINDOW_MS) {
                        revokeView?.visibility = View.VISIBLE
                    } else {
                        revokeView?.visibility = View.GONE
                        revookLineView.visibility = View.GONE
                    }
                } else {
                    revokeView?.visibility = View.GONE
                    revookLineView.visibility = View.GONE
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                copyView?.visibility = View.GONE
                copyLineView.visibility = View.GONE
                // The label shows the current persisted mode, the same key that onLoudSpeakerClick
                // flips.
                if (MmkvUtil.getBoolean("OPEN_LOUD_SPEAK", false)) {
                    loudSpeakerView?.text = context.getString(R.string.loud_speak_on)
                } else {
                    loudSpeakerView?.text = context.getString(R.string.loud_speak_off)
                }
                if (v2Msg.isSelf) {
                    val elapsed = System.currentTimeMillis() - v2Msg.timestamp * 1000
                    if (elapsed < RECALL_WINDOW_MS) {
                        revokeView?.visibility = View.VISIBLE
                    } else {
                        revokeView?.visibility = View.GONE
                        revookLineView.visibility = View.GONE
                    }
                } else {
                    revokeView?.visibility = View.GONE
                    revookLineView.visibility = View.GONE
                }
            }
            // Custom types other than those listed, and custom messages with no customBean, keep
            // every action at its layout default.
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                val customBean = messageInfo.customBean
                if (customBean != null) {
                    // Custom types 3 and 6 offer no actions at all
                    if (customBean.type == 3 || customBean.type == 6) {
                        loudSpeakerView?.visibility = View.GONE
                        loudSpeakLineView.visibility = View.GONE
                        revokeView?.visibility = View.GONE
                        revookLineView.visibility = View.GONE
                        copyView?.visibility = View.GONE
                        copyLineView.visibility = View.GONE
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Deletes the message at position after the user confirms.
     */
    fun showDeleteConfirm() {
        val note = context.getString(R.string.whether_delete_msg)
        val cancel = context.getString(R.string.cancel)
        val ok = context.getString(R.string.confirm)
        BaseDialog.create(context, note, "", cancel, ok, onConfirm = {
            val list = mutableListOf<ImMessageInfo>()
            if (position < data.size && position >= 0) {
                val target = data[position]
                list.add(target)
                ImMessageConverter.deleteMessages(list) {
                    // The item is found again by identity inside the callback, because the list
                    // may have shifted between the request and the callback; if the item is gone
                    // by then, nothing is removed or dispatched.
                    val index = data.indexOfFirst { it === target }
                    if (index >= 0) {
                        data.removeAt(index)
                        // 5: item removed
                        msgAdapter?.dispatchChange(5, index)
                    }
                }
            }
        })
    }

    fun showPopup() {
        popup = ChatPopupBuilder.builder()
            .setContentView(rootView)
            .setOutsideTouchable(true)
            .build()
        // Anchored to the long-pressed view; the meaning of the two numeric arguments is defined
        // by ChatPopupBuilder.
        popup?.showAtAnchorView(clickView, 1, 0)
    }

    private fun onLoudSpeakerClick(v: View) {
        popup?.dismiss()
        // The toggle is persisted first and then posted on the bus, so listeners get the new
        // value, for example false becomes true.
        val current = MmkvUtil.getBoolean("OPEN_LOUD_SPEAK", false)
        val newVal = !current
        MmkvUtil.putBoolean("OPEN_LOUD_SPEAK", newVal)
        LiveEventBus.get<Boolean>("IM_CHANGE_LOUD_SPEAK_MODE").post(newVal)
    }

    private fun onRevokeClick(v: View) {
        popup?.dismiss()
        showRevokeConfirm()
    }

    private fun onDeleteClick(v: View) {
        popup?.dismiss()
        showDeleteConfirm()
    }

    private fun onCopyClick(v: View) {
        popup?.dismiss()
        // The copied text is messageInfo.extra as a string, not text taken from the SDK message.
        ClipboardUtil.copy(context, messageInfo.extra.toString())
        val toast = context.getString(R.string.copied)
        AppToast.show(toast)
    }

    /**
     * Recalls the message after the user confirms.
     */
    fun showRevokeConfirm() {
        val note = context.getString(R.string.whether_revoke_msg)
        val cancel = context.getString(R.string.cancel)
        val ok = context.getString(R.string.confirm)
        BaseDialog.create(context, note, "", cancel, ok, onConfirm = {
            val msg = messageInfo.timMessage
            if (msg != null) {
                // The age is checked again at confirm time, because the dialog can stay open past
                // the window that setupViews tested; a message with no SDK object skips this check
                // and goes straight to the recall call.
                val elapsed = System.currentTimeMillis() - msg.timestamp * 1000
                if (elapsed >= RECALL_WINDOW_MS) {
                    val tips = context.getString(R.string.revoke_failed)
                    AppToast.show(tips)
                    // Returns from the confirm lambda only, so no recall request is sent.
                    return@create
                }
            }
            ImMessageConverter.revokeMessage(messageInfo, {
                // On success, the local copies are marked by id rather than by position.
                this@MessageActionPopup.markRecalled(messageInfo.id)
            }) { code: Int ->
                if (code == 6223) {
                    val tips = context.getString(R.string.revoke_failed)
                    AppToast.show(tips)
                } else {
                    val tips = context.getString(R.string.revoke_failed)
                    AppToast.show(tips)
                }
            }
        })
    }

    /**
     * Scans the whole list and does not stop at the first match, so every item with the same id
     * gets status 531 and its own change notice; the result is false whatever the scan finds.
     */
    fun markRecalled(msgId: String?): Boolean {
        var i = 0
        val size = data.size
        while (i < size) {
            val info = data[i]
            if (info.id == msgId) {
                // Both msgType and status are set to 531 for each matching item.
                info.msgType = 531
                info.status = 531
                // 4: item changed
                msgAdapter?.dispatchChange(4, i)
            }
            i++
        }
        return false
    }
}
