/*
 * PortraitView stacks an avatar image under a frame overlay that is drawn larger than the view and
 * spills past its bounds. Setting portraitUrl loads the avatar, and setting frameUrl picks between
 * SVGA animation parsing and a static image load. onSizeChanged sizes the frame, and the parent is
 * told not to clip so the overflow stays visible.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.config.AppResources
import com.garrovia.chat.common.R
import app.util.SvgaUtil
import app.viewscope.DensityUtils
import com.garrovia.chat.common.extension.show
import com.noober.background.view.BLImageView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class PortraitView @JvmOverloads constructor(context: Context, val attributeSet: AttributeSet): FrameLayout(context, attributeSet) {

    val portraitIv = BLImageView(context)
    private val frameView = SVGAImageView(context)

    private var imageSize:Int?=null
    private var borderColor:Int?=null
    private var parser=SVGAParser.shareParser()

    var portraitUrl: String? =""
        set(value) {
            field=value
            portraitIv.show(value, DensityUtils.dp2px(12)){ placeholder(AppResources.mipmap.ic_portrait_bg) }
        }
    var frameUrl: String? =""
        set(value) {
            field=value
            // A substring test, so "svga" anywhere in the URL counts; a null URL falls to the
            // static branch.
            if(value?.contains("svga") == true){
                playSvga(value)
            } else {
                frameView.show(value)
            }
        }

    var imageResource: Int = 0
        set(value) {
            field=value
            portraitIv.setImageResource(value)
        }

    init{
        // Both attributes default to 0 when absent from the XML.
        val ta=context.obtainStyledAttributes(attributeSet, R.styleable.CircleImageView,0,0)
        imageSize=ta.getDimensionPixelSize(R.styleable.CircleImageView_image_size,0)  //图片大小，px
        borderColor=ta.getColor(R.styleable.CircleImageView_border_color,0)
        ta.recycle()
        imageSize?.let { }
        borderColor?.let { }

        // The frame is added second so it draws above the avatar.
        addView(portraitIv)
        addView(frameView)
        // Posted because the parent is not yet set during init; runs once the view is attached.
        post {//超出部分不裁剪
            (parent as ViewGroup?)?.let { viewGroup ->
                viewGroup.clipChildren=false
                viewGroup.clipToPadding=false
            }
        }
    }

    fun setPortrait(url:String?){
        portraitUrl=url
    }

    fun setImageSize(@ColorRes colorRes:Int=AppResources.color.portrait_border, width:Int=2){

    }

    /**
     * Draws the border drawable behind the avatar; with no argument the unpicked border is used.
     */
    fun setBorder(@DrawableRes borderRes:Int=AppResources.DrawableRes.portraitUnpicked){
        portraitIv.setBackgroundResource(borderRes)
    }

    /**
     * Omitting frameUrl passes null, which replaces any earlier frame through the static branch.
     */
    fun setUrls(portraitUrl:String?,frameUrl:String?=null){
        this.portraitUrl=portraitUrl
        this.frameUrl=frameUrl
    }

    private fun playSvga(url:String?){
        // Exceptions thrown while starting the load are swallowed, leaving the previous frame in
        // place.
        kotlin.runCatching {
            with(SvgaUtil) { parser.loadGift(url,object :SVGAParser.ParseCallback{
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    frameView.setVideoItem(videoItem)
                    frameView.z()
                }
                override fun onError() {

                }

            }) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach reparses an SVGA frame; static frames are not reloaded here.
        frameUrl?.takeIf { it.contains("svga") }?.let {
            playSvga(it)
        }
    }

    override fun onSizeChanged(w:Int,h:Int,ow:Int,oh:Int){
        super.onSizeChanged(w,h,ow,oh)
        // The avatar always fills the view exactly.
        portraitIv.layoutParams.width=w
        portraitIv.layoutParams.height=h
        // For w=100: size=140, diff=20, so the frame spans -20..120 and overhangs the avatar by
        // 20px on each side.
        val size=(w*1.4f).toInt()
        val diff=(size-w)/2
        (frameView.layoutParams as MarginLayoutParams).let{
            it.width=size
            it.height=size
            it.leftMargin=-diff
            it.topMargin=-diff
            it.rightMargin=diff
            it.bottomMargin=diff
        }
    }
}
