/*
 * Shows a centered popup of recommended users in a three-column grid, lets the user pick some of
 * them, and sends the picked ids through FastHeartRequest. The companion's showFromJson parses a
 * BaseData payload, builds the dialog on the current activity's UI thread and keeps a weak
 * reference to it in current. When the request succeeds, any returned gifts play as an animation
 * queue over the current activity's content view. If the returned data reports the profile as
 * unfinished, a follow-up dialog linking to the profile edit route opens after a delay.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.chat.ui.FastHeartRequest
import app.chat.ui.UserSelectAdapter
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.extension.addSpacing
import com.garrovia.chat.common.net.entity.BaseData
import com.garrovia.chat.common.net.entity.UserBean
import com.garrovia.chat.common.util.AppToast
import app.ui.binding2.RecyclerBinding2
import app.viewscope.launchApi
import app.viewscope.onClick
import java.lang.ref.WeakReference
import com.lxj.xpopup.XPopup
import app.user.ActivityStack
import com.google.gson.reflect.TypeToken
import res.R
import app.route.Navigator
import app.util.GiftAnimationHelper
import app.util.JsonParser

class FastHeartDialog(context: Context, val list: List<UserBean>) :
    CenterPopupView(context) {

    companion object {
        /**
         * Held weakly, so this static slot does not keep the dialog or its context from being
         * garbage collected; it is replaced each time showFromJson builds a dialog.
         */
        var current: WeakReference<FastHeartDialog>? = null

        fun showFromJson(json: String) {
            // Blank or whitespace-only input returns before any parsing.
            if (json.isBlank()) return
            val bean: BaseData =
                JsonParser.getGson().fromJson(json, object : TypeToken<BaseData>() {}.type)
            val friends = bean.recommend
            // A null or empty recommend list shows nothing.
            if (friends?.isNotEmpty() == true) {
                // Nothing is shown when no activity is currently tracked.
                val topActivity = ActivityStack.getInstance().currentActivity
                topActivity?.run {
                    // The view is built inside runOnUiThread, so showFromJson can be called from a
                    // background thread.
                    runOnUiThread {
                        val dialog = FastHeartDialog(this, friends)
                        current = WeakReference(dialog)
                        XPopup.Builder(this).r(dialog).J()
                    }
                }
            }
        }
    }

    val repository by lazy { FastHeartRequest() }
    /**
     * The click handler reads the user's current picks from selectedUids.
     */
    internal val adapter = UserSelectAdapter(list)

    override fun D() {
        super.D()
        val binding = RecyclerBinding2.bind(popupImplView)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.addSpacing(10)
        binding.recyclerView.adapter = adapter
        binding.text.onClick {
            val selectedUid = adapter.selectedUids
            // An empty selection only shows a toast and sends no request.
            if (selectedUid.isEmpty()) {
                AppToast.show("至少选中一个")
            } else {
                // The first lambda performs the request and the second receives its result.
                this.lifecycleScope.launchApi({
                    repository.fastHeart(selectedUid)
                }, {
                    if (it.isSuccess) {
                        it.data?.let { data ->
                            // 弹出活动送礼物动画
                            val gifts = data.gift
                            // Gifts are queued on the current activity's content root rather than
                            // on the popup's own view, and are copied into a mutable list first.
                            if (!gifts.isNullOrEmpty()) {
                                ActivityStack.getInstance().currentActivity?.let { activity ->
                                    val rootView =
                                        activity.findViewById<ViewGroup>(android.R.id.content)
                                    GiftAnimationHelper.playQueue(rootView, gifts.toMutableList())
                                }
                            }
                            if (!data.isInfoFinished) {
                                // The selection is never empty at this point, so the delay is
                                // always 3000 ms plus 100 ms per picked uid; with 3 picks it is
                                // 3300 ms.
                                val delay =
                                    (if (selectedUid.isNotEmpty()) 3000L else 0) + selectedUid.size * 100
                                binding.root.postDelayed({
                                    BaseDialog.create(
                                        context,
                                        "缘分已发出",
                                        "你的个人信息还不完善，会影响Ta对你的了解，完善信息还会增加曝光哦～",
                                        confirmTxt = "去完善信息",
                                        showCancel = false,
                                        onConfirm = {
                                            Navigator.navigateWithOptionalBuilder("/user/edit")
                                        }
                                    )
                                }, delay)
                            }
                        }
                        // This runs for every successful response, including one with null data; a
                        // failed response leaves the dialog as it is.
                        o()
                    }
                })
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_fast_heart
    }
}
