/*
 * A base screen for topic pages with a collapsing app bar. It loads a cover image with Glide as
 * the app bar background and moves the title bar and content below the status bar. An offset
 * listener then fades the title bar in and the cover and content out as the bar collapses, and
 * switches the status bar to dark text. Subclasses supply the four views.
 */
package com.garrovia.chat.feed

import android.graphics.drawable.Drawable
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import feed.detail.R
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.widget.BaseTitleBar
import app.util.ScreenUtil
import app.viewscope.DensityUtils
import kotlin.math.abs

//region 图片封面由 Glide 动态加载，设置为 AppBarLayout 的背景
abstract class BaseTopicActivity<T : ViewBinding> : BaseActivity<T>() {

    var coverUrl: String? = null
    var coverDrawable: Drawable? = null

    fun loadCover(url: String?) {
        // coverUrl is set only after a load succeeds, so a URL that is still loading or has failed
        // is requested again.
        if (coverUrl == url) {
            return
        }

        // The request is sized to the screen width by 210dp and center-cropped to fill that area.
        Glide.with(this).load(url)
            .override(ScreenUtil.getScreenWidth(this), DensityUtils.dp2px(210))
            .centerCrop()
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // The drawable is kept so the offset listener can fade it together with the
                    // cover.
                    coverDrawable = resource
                    appBarLayout.setBackground(resource)
                    coverUrl = url
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    //endregion

    //region AppBar 的折叠效果、沉浸式效果

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.navigation_bar)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun initView() {
        // 沉浸式导致 title 区域需要往下移，否则遮挡
        val statusHeight = DensityUtils.getStatusBarHeight(this)

        // region
        val titleBar = titleBar
        titleBar.setPadding(0, statusHeight, 0, 0)

        val titleParams = titleBar.layoutParams as CollapsingToolbarLayout.LayoutParams
        // The bar's height is the status bar height plus 56dp, so the toolbar keeps its full 56dp
        // below the top padding.
        titleParams.height = statusHeight + DensityUtils.dp2px(56)
        titleBar.layoutParams = titleParams
        // endregion

        // 往下移，否则和 title 重叠
        val contentParams = contentView.layoutParams as CoordinatorLayout.LayoutParams
        contentParams.topMargin = statusHeight
        contentView.layoutParams = contentParams

        //region appbar 的折叠效果
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i ->
            // 折叠比例：0 为完全展开，1 为完全折叠
            val alpha = abs(i * 1.0F) / layout.totalScrollRange

            // Example: with totalScrollRange 400 and offset -300, alpha is 0.75. The title shows
            // at 0.75, the cover and content at 0.25, and the drawable at 63 of 255.
            titleBar.setAlpha(alpha)
            coverView.setAlpha(1 - alpha)
            contentView.setAlpha(1 - alpha)
            coverDrawable?.setAlpha(((1 - alpha) * 255).toInt())

            // Dark status text turns on past 0.6 collapse.
            ImmersionBar.with(this)
                .statusBarDarkFont(alpha > 0.6, 0.0F)
                .navigationBarDarkIcon(true)
                .init()
        })
        //endregion
    }

    //endregion

    abstract val contentView: View
    abstract val titleBar: BaseTitleBar
    abstract val coverView: View
    abstract val appBarLayout: AppBarLayout
}
