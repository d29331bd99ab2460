/*
 * A chat text-input dialog that can offer an emoji grid. onCreate binds the layout and wires the
 * text field, the send button and the grid, then calls createPopup, which builds a panel-switch
 * helper once over those views. Typing shows or hides the send button, and sending passes the
 * trimmed text to action. The order matters: binding is assigned at the end of onCreate's bind
 * block, and createPopup builds nothing while binding is null.
 */
package app.chat.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import app.config.AppResources.IdRes
import app.config.AppResources.LayoutRes
import app.ui.adapter.CopyAdapter
import app.ui.binding2.ChatInputPanelBinding
import app.ui.binding2.ConstraintImagesRecyclerBinding
import app.ui.dialog.BaseDialog2
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.view.panel.PanelView

internal class ChatInputDialog(
    val activity: Activity,
    val action: (String) -> Unit,
    val doAudio: () -> Unit
) : BaseDialog2(activity),
    View.OnClickListener,
    DialogInterface.OnKeyListener {
    /**
     * Built once by createPopup; once it is non-null, later createPopup calls return early.
     */
    private var popupView: PanelSwitchHelper? = null
    /**
     * Null until the end of onCreate's bind block, so onClick does nothing before then.
     */
    private var binding: ChatInputPanelBinding? = null
    /**
     * Set only when the emotion panel has at least one child; while it is null, the emoji grid
     * setup is skipped.
     */
    private var emotionBinding: ConstraintImagesRecyclerBinding? = null

    /**
     * Created on first access, during the emoji grid setup in onCreate.
     */
    private val emojiAdapter: CopyAdapter by lazy {
        CopyAdapter(
            activity
        )
    }

    override fun getLayoutId(): Int {
        return LayoutRes.dialogChatInput
    }

    /**
     * Needs binding: if binding is still null, the run block is skipped and no helper is built.
     * onPanel marks the voice button selected only when the panel shown is the PanelView with id
     * panelEmotion.
     */
    private fun createPopup() {
        if (popupView != null) {
            return
        }
        binding?.run {
            popupView = PanelSwitchHelper.Builder(activity.window, rootView)
                .addPanelChangeListener {
                    a {
                        voiceButton.isSelected = false
                    }
                    f {
                        voiceButton.isSelected = false
                        dismiss()
                    }
                    onPanel {
                        if (it is PanelView) {
                            voiceButton.isSelected = it.id == IdRes.panelEmotion
                        }
                    }
                }
                .E(false)
                .build()
        }
    }

    /**
     * Handles clicks by view id. Delete sends a DEL key down and up to etText, so it edits the
     * text like a hardware backspace.
     */
    override fun onClick(v: View?) {
        if (v?.id == IdRes.emotionDelete) {
            val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            val up = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
            binding?.etText?.onKeyDown(KeyEvent.KEYCODE_DEL, down)
            binding?.etText?.onKeyUp(KeyEvent.KEYCODE_DEL, up)
        } else if (v?.id == IdRes.tvSend) {
            val content = binding?.etText?.text
            // Send is visible only for non-blank text, so action normally gets a non-empty trimmed
            // string; for example, "  hi " is sent as "hi".
            action.invoke(content.toString().trim())
        } else if (v?.id == IdRes.audioButton) {
            // Hands off to doAudio first, then closes the dialog.
            doAudio()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends key events to onKey, which closes the dialog on back.
        setOnKeyListener(this)
        ChatInputPanelBinding.bind(rootView).run {
            if (panelEmotion.childCount > 0) {
                // The emotion panel's first child is bound as the emoji grid layout.
                val c = ConstraintImagesRecyclerBinding.bind(panelEmotion[0])
                c.firstImage.setOnClickListener(this@ChatInputDialog)
                emotionBinding = c
            }
            etText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Hides send for null, empty or whitespace-only text. For example, "   " hides it
                // and "a" shows it.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrBlank()) {
                        tvSend.visibility = View.GONE
                    } else {
                        tvSend.visibility = View.VISIBLE
                    }
                }
            })
            tvSend.setOnClickListener(this@ChatInputDialog)
            emojiButton.setOnClickListener(this@ChatInputDialog)
            emotionBinding?.list?.run {
                // Eight emoji per row.
                layoutManager = GridLayoutManager(context, 8)
                emojiAdapter.listener = object : CopyAdapter.OnCopyListener {
                    override fun onCopy(emoji: String) {
                        val string = SpannableString(emoji)
                        // Inserts the picked emoji at the cursor start without replacing any
                        // selected text.
                        etText.editableText.insert(etText.selectionStart, string)
                    }
                }
                adapter = emojiAdapter
            }
            // A tap on the root view itself closes the dialog.
            root.setOnClickListener {
                dismiss()
            }
            etText.isFocusable = true
            etText.isFocusableInTouchMode = true
            // Gives the text field focus so typing can start at once.
            etText.requestFocus()
            // Assigned last, so that createPopup, called right after, sees a non-null binding.
            binding = this
        }
        createPopup()
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Acts on key release only: back on key up closes the dialog and consumes the event, and
        // every other event returns false.
        if (event.action == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return true
            }
        }
        return false
    }

}
