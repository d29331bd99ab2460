/*
 * Shows a centered popup with a two-column grid of reward entries and two actions on the selected
 * entry: sending a heart to that entry's user, or requesting media permission and then starting a
 * video call. show() builds the popup, stores a weak reference to it in currentDialog and passes
 * it to XPopup.Builder. Both click handlers share the running flag. It is set before the
 * asynchronous request and is reset only when that request reports failure. A successful result
 * calls o() instead. The constructor's callback runs from E().
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.chat.ui.RewardAdapter
import app.config.AppResources
import app.ui.binding2.RecyclerPanelBinding2
import app.user.ActivityStack
import app.user.CallViewModel
import app.user.MatchState
import app.user.UserManager
import app.viewscope.DensityUtils
import app.viewscope.onClick
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.net.entity.RewardBean
import com.lxj.xpopup.XPopup
import java.lang.ref.WeakReference

class CommendMaleDialog(context: Context, val list: List<RewardBean>, val onDialogDismiss: () -> Unit):
    CenterPopupView(context) {
    /**
     * Built once from list; both actions read their target from getSelectedReward(), so they
     * always act on the entry the adapter currently marks as selected.
     */
    val adapter = RewardAdapter(list)

    companion object {
        // A weak reference, so the static field does not keep the popup or its context alive after
        // it is gone.
        var currentDialog: WeakReference<CommendMaleDialog>? = null

        fun show(context: Context, list: List<RewardBean>, onDialogDismiss: () -> Unit) {
            val dialog = CommendMaleDialog(context, list, onDialogDismiss)
            currentDialog = WeakReference(dialog)
            XPopup.Builder(context)
                .r(dialog)
                .J()
        }
    }

    override fun D() {
        super.D()

        val binding = RecyclerPanelBinding2.bind(popupImplView)
        val l = binding.list
        // A zero change duration makes item rebinds, such as a selection change, redraw at once
        // instead of cross-fading.
        l.itemAnimator?.changeDuration = 0
        l.layoutManager = GridLayoutManager(context, 2)
        l.adapter = adapter
        binding.emptyText.onClick {
            onUserClick()
        }
        binding.titleText.onClick {
            onCallClick()
        }
    }

    // Blocks repeated clicks until the pending action has reported its result
    var running = false

    private fun onUserClick() {
        if (running) return
        running = true
        ActivityStack.getInstance().currentActivity?.let {
            val parent = it.findViewById<ViewGroup>(android.R.id.content)
            // The heart callback's boolean decides the outcome: true calls o(), and false clears
            // running so the user can try again.
            UserManager.instance.sendHeartWithCallback(it, parent, adapter.getSelectedReward().userId) {
                if (it) {
                    o()
                }
                else {
                    running = false
                }
            }
        }
    }

    private fun onCallClick() {
        if (running) return
        running = true
        ActivityStack.getInstance().currentActivity?.let { activity ->
            MatchState.requestMediaPermission(activity) {
                if (it) {
                    CallViewModel(activity, adapter.getSelectedReward().getCallBean()).checkVideoCall2 {
                        if (it) {
                            o()
                        }
                        else {
                            running = false
                        }
                    }
                }
                else {
                    running = false
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return AppResources.LayoutRes.dialog_commend_male
    }

    override fun getMaxWidth(): Int {
        // Leaves 32dp of total side space. For example, if dpToPx(32) returns 96 on a 1080px-wide
        // screen, the popup is at most 984px wide.
        return DensityUtils.getScreenWidth(context) - (DensityUtils.dpToPx(32))
    }

    override fun E() {
        super.E()
        // Runs after super.E(), so the caller is notified only after the base handling has
        // finished.
        onDialogDismiss()
    }
}
