/*
 * Hosts a single SVGAImageView sized to this frame and loads SVGA animations into it. Decoding
 * goes through SvgaUtil's loadGift extension on the shared parser. On success the drawable is set,
 * with clearing after stop or detach turned off.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.opensource.svgaplayer.SVGAImageView
import app.util.SvgaUtil
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class ImageSVGAContainer(context: Context, attributeSet : AttributeSet)
    :FrameLayout(context, attributeSet) {

    private val svgaImage by lazy { SVGAImageView(context) }
    private val svgaParser by lazy { SVGAParser.shareParser() }

    init {
        addView(svgaImage)
    }

    fun loadIfSvga(url:String?) {
        // Null URLs are ignored, as are URLs that do not contain the substring "svga" anywhere.
        if (url != null && url.contains("svga")) {
            loadSvga(url)
        }
    }

    fun loadSvga(url: String) {
        // Exceptions thrown while starting the load are caught and dropped. Decode failures arrive
        // through onError, which does nothing.
        try {
            SvgaUtil.run { svgaParser.loadGift(url, object : SVGAParser.ParseCallback {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val g = SVGADrawable(videoItem)
                    svgaImage.clearsAfterDetached = false
                    svgaImage.clearsAfterStop = false
                    svgaImage.setImageDrawable(g)
                    svgaImage.z()
                }

                override fun onError() {
                }
            }) }
        } catch (e: Throwable) {
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Copies each new size into the child's layout params so the child tracks the container.
        svgaImage.layoutParams.width = w
        svgaImage.layoutParams.height = h
    }
}
