/*
 * A bottom-sheet popup shows the price for the user in bean and runs the caller's action when the
 * card is tapped. In onCreate it binds the inflated layout and requests that user's info through
 * the repo. It then passes the response to bindInfo. It also turns part of the detail text into a
 * link to a web page. The companion show builds and displays the popup through XPopup.
 */
package com.garrovia.chat.home.ui.detail

import android.content.Context
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.binding.MediaCardBinding
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.extension.setClickableHighlight
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.EntertainInfo
import com.garrovia.chat.common.net.entity.HomeEntertainmentUser
import app.config.UserStore
import app.user.AppNavigator
import com.lxj.xpopup.XPopup
import app.home.EntertainmentRepo
import res.R
import app.viewscope.launchApi

class FriendCallDialog(
    context: Context,
    val bean: HomeEntertainmentUser,
    val call: () -> Unit
) : BottomPopupView(context) {

    /**
     * The repo is created lazily, on first use in onCreate.
     */
    private val repo by lazy { EntertainmentRepo() }

    override fun onCreate() {
        super.onCreate()
        MediaCardBinding.bind(popupImplView).run {
            // The request runs in the popup's lifecycleScope, and its response is handed to
            // bindInfo.
            launchApi(lifecycleScope, {
                repo.getInfo(bean.userId)
            }, { bindInfo(it) }
            )

            container.setOnClickListener {
                // This handler only runs the callback and does not dismiss the popup itself.
                call()
            }
            // Only the bracketed substring gets the tip_highlight color and is tappable. Tapping
            // it opens the URL from UserStore.getPreventScamUrl().
            detailText.setClickableHighlight("请阅读《防诈骗指南》", context.getColor(R.color.tip_highlight), "《防诈骗指南》") { _ ->
                AppNavigator.openWebPage(UserStore.getPreventScamUrl())
            }
        }
    }

    private fun MediaCardBinding.bindInfo(info: ApiResponse<EntertainInfo>) {
        // If the call fails or data or info is null, nothing is changed and the layout's defaults
        // stay.
        if (info.isSuccess) {
            val data = info.data?.info ?: return
            titleText.text = data.price
            // countText shows only when videoCardDesc is non-null and non-empty, so both null and
            // "" hide it.
            countText.isVisible = !data.videoCardDesc.isNullOrEmpty()
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_friend_call
    }

    companion object {
        fun show(context: Context, bean: HomeEntertainmentUser, call: () -> Unit) {
            XPopup.Builder(context).asCustom(FriendCallDialog(context, bean, call)).show()
        }
    }

}
