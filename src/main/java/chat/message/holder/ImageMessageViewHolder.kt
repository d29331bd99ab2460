/*
 * Displays an image chat message. bindContent passes only message types 32 and 33 to showImage.
 * showImage first sizes the ImageView from the width and height stored on the message, then
 * loadImages loads the thumbnail URL from the underlying IM message through GlideUtils, with
 * rounded corners and a placeholder. The Glide listener records the result as a view tag under the
 * iv_image id. findViews must run before binding, because bindContent does nothing while ivImage
 * is null.
 */
package chat.message.holder

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import glide.GlideUtils
import km.AppResources
import app.util.ScreenUtil
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

class ImageMessageViewHolder(view: View) :
    MessageBaseHolder(view) {
    @JvmField
    var ivImage: ImageView? = null

    //最大 Size
    private val maxImageSize = ScreenUtil.dpToPx(140f)

    /**
     * This padding value is passed to the rounded loader as its corner argument.
     */
    private val imagePadding = ScreenUtil.dpToPx(8f)

    //Glide标记
    private val tagKey = AppResources.IdRes.iv_image

    override fun findViews() {
        ivImage = contentView?.findViewById<ImageView>(AppResources.IdRes.iv_image)
    }

    override fun getBubbleBackgroundRes(isSelfMessage: Boolean): Int {
        // Returns 0 for both directions, so no bubble resource id is supplied for image bubbles.
        return 0
    }

    override fun getLayoutId(): Int {
        return AppResources.LayoutIds.message_image
    }

    override fun bindContent(msg: ImMessageInfo?, position: Int) {
        if (msg == null || ivImage == null) {
            return
        }
        // 32 和 33 为图片类消息
        if (msg.msgType == 32
            || msg.msgType == 33
        ) {
            showImage(msg, position)
        }
    }

    /**
     * 重设图片的大小
     */
    private fun resizeLayoutParams(
        originLayoutParams: ViewGroup.LayoutParams,
        msg: ImMessageInfo
    ): ViewGroup.LayoutParams {
        // If either dimension is 0, the layout params are returned unchanged. This also avoids
        // dividing by zero.
        if (msg.imgWidth != 0 && msg.imgHeight != 0) {
            if (msg.imgWidth > msg.imgHeight) {
                originLayoutParams.width = maxImageSize
                // The longer side is capped at maxImageSize and the other side keeps the aspect
                // ratio. For example, with a max of 420 px and an 800x400 image, the view becomes
                // 420x210. Multiplying before the integer division keeps precision.
                originLayoutParams.height = maxImageSize * msg.imgHeight / msg.imgWidth
            } else if (msg.imgWidth < msg.imgHeight) {
                originLayoutParams.width = maxImageSize * msg.imgWidth / msg.imgHeight
                originLayoutParams.height = maxImageSize
            } else {
                originLayoutParams.height = maxImageSize
                originLayoutParams.width = maxImageSize
            }
        }
        return originLayoutParams
    }

    //加载图片
    private fun loadImages(imMessage: V2TIMMessage) {
        //遍历所有图片
        if (imMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            val imgList = imMessage.imageElem.imageList
            // Each thumbnail entry starts a load into the same ivImage.
            for (img in imgList) {
                if (img.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB) {
                    val imgUrl = img.url
                    GlideUtils.loadDrawableRounded(
                        ivImage,
                        imgUrl,
                        imagePadding,
                        AppResources.DrawableIconRes.image_placeholder,
                        object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (ivImage != null) {
                                ivImage!!.setTag(tagKey, 0)
                            }
                            // Returning false lets Glide go on with its default handling of the
                            // result.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (ivImage != null) {
                                ivImage!!.setTag(tagKey, 1)
                            }
                            return false
                        }
                    })
                }
            }
        }
    }

    private fun showImage(data: ImMessageInfo, position: Int) {
        //重设图片的大小
        ivImage!!.layoutParams = resizeLayoutParams(ivImage!!.layoutParams, data)
        //加载图片
        val imgMessage = data.timMessage ?: return
        loadImages(imgMessage)
    }
}
