/*
 * Bottom share sheet for a `ShareBean`. `onCreate` fills two parallel lists of icon and label ids:
 * WeChat and Moments when WeChat is installed, then copy-link for type 2, or save-image plus
 * copy-link for type 1. These are shown in a grid of at most four columns, over a blurred copy of
 * the shared image for type 1. Each tile dispatches on its icon id: copy and save act locally, and
 * platform tiles go through `shareTo`, which builds an image or web payload for `shareMedia`.
 * Every tap dismisses the sheet, and the companion `show` closes any earlier sheet it still
 * references.
 */
package com.garrovia.chat.common.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.extension.setTopIcon
import com.garrovia.chat.common.net.entity.ShareBean
import com.garrovia.chat.common.util.AppToast
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMediaObject
import app.ui.binding2.LinearTextBinding2
import resources.R
import util.BlurUtil
import app.util.ClipboardUtil
import app.util.ImageUtils
import app.viewscope.DensityUtils
import app.viewscope.ViewClickUtils
import java.lang.ref.SoftReference

class ShareDialog(
    val activity: FragmentActivity,
    val bean: ShareBean? = null,
    val targetUid: String = "",
) : BottomPopupView(activity) {

    /**
     * `iconResIds` and `labelResIds` stay index-aligned: entry i of each describes tile i, and the
     * icon id doubles as the tile's action key. Nothing clears them, so a second `addShareItems`
     * call would append duplicates.
     */
    private val iconResIds = ArrayList<Int>()
    private val labelResIds = ArrayList<Int>()

    override fun getImplLayoutId() = R.layout.pop_share

    override fun onCreate() {
        super.onCreate()

        // The blurred backdrop appears only for type 1 with non-null `imageBase64`; the radius
        // argument is 9dp converted to pixels.
        if (bean?.type == 1) {
            bean?.imageBase64?.let {
                findViewById<ImageView>(R.id.blur_view).apply {
                    visibility = View.VISIBLE
                    setImageBitmap(BlurUtil.blur(ImageUtils.decodeBase64ToBitmap(it), DensityUtils.dp2px(activity, 9f), 15))
                }
            }
        }

        ViewClickUtils.onViewClick(findViewById(R.id.close), false) {
            dismiss()
        }

        val rv = findViewById<RecyclerView>(R.id.rv).apply {
            setHasFixedSize(true)
        }

        // This must run before the span count is computed, because the count is taken from
        // `labelResIds`.
        addShareItems(bean?.type)

        // 计算列数(最多4列)
        val spanCount = if (labelResIds.size <= 4) labelResIds.size.coerceAtLeast(1) else 4
        // Worked examples: 0 items gives 1 column (GridLayoutManager rejects a span below 1), 3
        // gives 3, and 6 gives 4 columns over two rows.
        val layoutManager = GridLayoutManager(activity, spanCount)
        rv.layoutManager = layoutManager
        rv.adapter = ShareAdapter(activity)

    }


    /**
     * An inner class, so it reads the dialog's lists, `bean` and `dismiss` directly.
     */
    inner class ShareAdapter(
        val activity: FragmentActivity,
    ) : RecyclerView.Adapter<ShareAdapter.ShareViewHolder>() {

        inner class ShareViewHolder(val binding: LinearTextBinding2) :
            RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: ShareViewHolder, i: Int) {
            val itemBinding = holder.binding
            itemBinding.messageText.setTopIcon(iconResIds[i])
            itemBinding.messageText.setText(labelResIds[i])

            ViewClickUtils.onClick(itemBinding.root) {
                // Dispatch is by drawable id, so adding a tile means adding an entry to both lists
                // in `addShareItems` and a branch here.
                when (iconResIds[i]) {
                    R.drawable.share_copy -> {
                        // The toast shows whatever `ClipboardUtil.copy` does with a null `bean` or
                        // `copy` value.
                        ClipboardUtil.copy(activity, bean?.copy)
                        AppToast.show(context.getString(R.string.copy_success))
                    }
                    R.drawable.share_save -> {
                        bean?.let { b->
                            b.imageBase64?.let { bs->
                                ImageUtils.decodeBase64ToBitmap(bs)?.let { bmp ->
                                    ImageUtils.saveBitmapWithPermission(activity, bmp)
                                    // The toast follows the save call only when decoding produced
                                    // a bitmap; a null bean, missing data or failed decode shows
                                    // nothing.
                                    AppToast.show(context.getString(R.string.save_success))
                                }
                            }
                        }
                    }
                    R.drawable.share_weixin -> {
                        shareTo(bean, SHARE_MEDIA.WEIXIN)
                    }
                    R.drawable.share_wechat_circle -> {
                        shareTo(bean, SHARE_MEDIA.WEIXIN_CIRCLE)
                    }
                    R.drawable.share_qq -> {
                        shareTo(bean, SHARE_MEDIA.QQ)
                    }
                    R.drawable.share_wb -> {
                        shareTo(bean, SHARE_MEDIA.SINA)
                    }
                }
                // Runs after every tile, including ones whose branch did nothing.
                dismiss()
            }

        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ShareViewHolder {
            // `false` leaves attaching the item view to the RecyclerView.
            val binding = LinearTextBinding2.inflateAndAttach(
                activity.layoutInflater, parent, false
            )
            return ShareViewHolder(binding)
        }

        override fun getItemCount() = iconResIds.size
    }

    /**
     * 分享到指定平台
     */
    fun shareTo(bean: ShareBean?, media: SHARE_MEDIA) {
        // Type 1 shares the decoded image. Any other type, including null, shares a web page, and
        // a null bean shares nothing.
        when (bean?.type) {
            1 -> {
                // 获取bitmap
                bean.imageBase64?.let {
                    val bmp = ImageUtils.decodeBase64ToBitmap(it)
                    bmp?.let { b ->
                        val image = UMImage(activity, b)
                        // The same bitmap serves as both the image and its thumbnail.
                        image.setThumb(UMImage(activity, b))
                        shareMedia(image, media)
                    }
                }

            }
            else -> {
                bean?.let {
                    // 分享网页
                    val web = UMWeb(it.shareUrl)
                    web.title = it.shareTitle
                    web.description = it.sharedSubtitle
                    web.setThumb(UMImage(activity, it.sharePic))
                    shareMedia(web, media)
                }


            }
        }
    }


    fun addShareItems(type: Int?) {
        // WeChat tiles appear only when the app is installed. Without it, a type other than 1 or 2
        // leaves both lists empty and the grid shows no tiles.
        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            iconResIds.add(R.drawable.share_weixin)
            iconResIds.add(R.drawable.share_wechat_circle)

            labelResIds.add(R.string.share_weixin)
            labelResIds.add(R.string.share_wechat_moments)
        }

        // Type 2 adds copy-link; type 1 adds save-image then copy-link; other types add nothing.
        if (type == 2) {
            iconResIds.add(R.drawable.share_copy)
            labelResIds.add(R.string.share_copy_url)
        } else if (type == 1) {
            iconResIds.add(R.drawable.share_save)
            labelResIds.add(R.string.share_save)

            iconResIds.add(R.drawable.share_copy)
            labelResIds.add(R.string.share_copy_url)
        }
    }

    fun shareMedia(any: UMediaObject, media: SHARE_MEDIA) {
        // 不分享到新浪微博
        if (media != SHARE_MEDIA.SINA) {
            val action = ShareAction(activity)
            // Each branch calls `withMedia` on the smart-cast type, picking the UMWeb or UMImage
            // overload; any other `UMediaObject` is shared with no media attached.
            if (any is UMWeb) {
                action.withMedia(any)
            } else if (any is UMImage) {
                action.withMedia(any)
            }

            action.setPlatform(media).share()
        }
    }

    companion object {

        /**
         * 通过SoftReference保存ShareDialog的引用，存在于不同的界面,特定情况下只会存在一个弹框
         */
        var instance: SoftReference<ShareDialog>? = null

        /**
         * 显示分享弹框
         */
        fun show(context: FragmentActivity, shareData: ShareBean? = null, targetUid: String = "") {
            // Dismisses the previous sheet only if the soft reference has not been cleared; a
            // cleared reference dismisses nothing.
            instance?.get()?.dismiss()
            val popShare = ShareDialog(context, shareData, targetUid)
            XPopup.Builder(context).r(popShare).J()
            // Stored after showing, so the next `show` call can close this sheet.
            instance = SoftReference(popShare)
        }

    }
}
