/*
 * Shows full-screen images on a black background, using BaseImagePopup with a pager label and two
 * image views: one closes the viewer, the other opens a user's profile. create sets up the picture
 * list before showing the popup and returns it, so the caller can set uid afterwards. Both the uid
 * setter and onCreate call updateVisibility, so the profile button ends up correct whichever of
 * the two runs first.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.user.ActivityStack
import app.user.UserManager
import app.ui.binding2.ImageTextItemBinding2
import com.lxj.xpopup.XPopup
import app.config.AppResources
import app.viewscope.setOnClick
import app.viewscope.statusBarHeight

class ImagePopup(context: Context) : BaseImagePopup(context) {
    companion object {
        fun create(
            context: Context,
            imageView: ImageView,
            rvPhoto: RecyclerView? = null,
            imagePosition: Int = 0,
            imageList: List<String>,
            imageViewId: Int? = null
        ): ImagePopup {
            val popup = ImagePopup(context)
            // The image list and the starting position are passed in before the popup is shown.
            popup.initPicList(imageView, rvPhoto, imageViewId, imagePosition, imageList)
            XPopup.Builder(context).run {
                j0(Color.BLACK)
                Z(true)
                Y(true)
                r(popup)
            }.J()

            // The popup is returned after showing so that the caller can still assign uid.
            return popup
        }

        fun createForUrl(context: Context, imageView: ImageView, url: String): ImagePopup {
            // Uses a one-item list starting at index 0, with no RecyclerView and no view id.
            return create(context, imageView, null, 0, listOf(url))
        }
    }

    /**
     * Non-null only between onCreate and onDestroy; every use goes through safe calls.
     */
    private var binding: ImageTextItemBinding2? = null

    override fun getImplLayoutId() = AppResources.LayoutRes.popupImage

    var uid: String? = null
        set(value) {
            field = value
            updateVisibility()
        }

    override fun getPagerView(): TextView? {
        return binding?.itemText
    }

    fun updateVisibility() {
        // The profile button shows only when uid is non-null and differs from the logged-in uid.
        // For example, uid "42" with current user "7" gives VISIBLE, while null or "7" gives GONE.
        if (uid == null || uid == UserManager.instance.getUid()) {
            binding?.secondImage?.visibility = View.GONE
        } else {
            binding?.secondImage?.visibility = if (uid != UserManager.instance.getUid()) View.VISIBLE else View.GONE
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = ImageTextItemBinding2.bind(customView)
        updatePagerText()
        binding?.itemText?.let {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            // Setting the top margin to the status bar height keeps the pager label below the
            // status bar.
            params.setMargins(0, statusBarHeight(context), 0, 0)
            it.layoutParams = params
        }

        updateVisibility()
        binding?.secondImage?.setOnClick {
            // uid is read again inside the click handler, so the profile shows whichever uid is
            // current at click time, not the one set when the view was bound.
            uid?.let {
                UserManager.openUserDetail(uid!!)
            }
        }

        binding?.firstImage?.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, updateVisibility does nothing and getPagerView returns null.
        binding = null
    }
}
