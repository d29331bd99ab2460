/*
 * Renders an image message as a rounded thumbnail that fits a 140dp square and keeps its aspect
 * ratio. bindMessage2 sends types 32 and 33 to bindImage, which resizes the view, starts a Glide
 * load and wires the click handlers. The load listener stores 0 or 1 under tagKey on the image
 * view, and a click reads that tag to retry a failed load.
 */
package app.chat.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.util.ScreenUtil
import app.viewscope.setOnSingleClick
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMImageElem.V2TIMImage
import com.tencent.imsdk.v2.V2TIMMessage
import glide.GlideUtils
import res.AppResources

class ImageMessageHolder(view: View) : MessageViewHolder(view) {
    override fun getBubbleResId(isSelf: Boolean): Int = 0
    override fun getLayoutRes(): Int = AppResources.LayoutIds.layout_message_image

    private var ivImage: ImageView? = null
    /**
     * Length in pixels of the image's longer side; the shorter side is scaled from it.
     */
    private val maxSize: Int = ScreenUtil.dpToPx(140f)

    //图片默认圆角大小
    private val cornerRadius: Int = ScreenUtil.dpToPx(8f)

    //用来存储view的tag,代表isFailed
    private val tagKey: Int = AppResources.IdRes.iv_image


    override fun bindViews() {
        ivImage = contentView?.findViewById(AppResources.IdRes.iv_image)
    }

    override fun bindMessage2(msg: ImMessageInfo?, pos: Int) {
        if (msg == null || ivImage == null) return
        when (msg.msgType) {
            // Only these two types are drawn; any other type leaves the image view as it was.
            32, 33 ->
                bindImage(msg, pos)
        }
    }

    fun bindImage(msg: ImMessageInfo, pos: Int) {
        // Resizing happens before the null check, so the view gets its size even when no SDK
        // message is attached.
        ivImage!!.layoutParams = resizeParams(ivImage!!.layoutParams, msg)
        val timMessage = msg.timMessage ?: return
        loadImage(timMessage)
        ivImage?.setOnSingleClick {
            //消息状态
            if (ivImage?.getTag(tagKey) == 1) {
                loadImage(timMessage)
            }
            listener?.onContentClick(ivImage, pos, msg)
        }
        ivImage?.setOnLongClickListener {
            listener?.onItemLongClick(it, pos, msg)
            // Returning true consumes the long press, so it does not also count as a click.
            true
        }
    }

    fun resizeParams(params: ViewGroup.LayoutParams, msg: ImMessageInfo): ViewGroup.LayoutParams {
        // A zero dimension keeps the current params and avoids dividing by zero.
        if (msg.imgWidth == 0 || msg.imgHeight == 0) return params
        if (msg.imgWidth > msg.imgHeight) {
            params.width = maxSize
            // Multiplying before dividing keeps integer precision. For example, with maxSize 420px
            // an 800x400 image gives a width of 420 and a height of 420*400/800 = 210.
            params.height = (maxSize * msg.imgHeight / msg.imgWidth)
        } else if (msg.imgWidth < msg.imgHeight) {
            params.width = (maxSize * msg.imgWidth / msg.imgHeight)
            params.height = maxSize
        } else {
            params.width = maxSize
            params.height = maxSize
        }
        return params
    }

    fun loadImage(timMessage: V2TIMMessage) {
        if (timMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            for (element in timMessage.imageElem.imageList) {
                // Only thumbnail entries are loaded, and each one found starts a load into the
                // same view.
                if (element.type == V2TIMImage.V2TIM_IMAGE_TYPE_THUMB) { //缩略图
                    val url = element.url
                    GlideUtils.loadDrawableRounded(ivImage, url, cornerRadius, AppResources.DrawableIconRes.ic_image_placeholder, object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            ivImage?.setTag(tagKey, 0)
                            // Returning false lets Glide still set the drawable on the view.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            ivImage?.setTag(tagKey, 1)
                            return false
                        }
                    })
                }
            }
        }
    }

}
