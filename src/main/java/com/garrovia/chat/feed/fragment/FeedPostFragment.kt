package com.garrovia.chat.feed.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.config.AppResources
import app.viewscope.DensityUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garrovia.chat.common.net.entity.FeedTopic
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import glide.GlideEngine

/**
 * The post-type picker shown before publishing: pictures (up to nine) or one video. The chosen
 * media go to the publish page (/life/publish) as "pic" with "isVideo", together with the topic
 * passed in as "feedTopic" (null when the post is not for a topic).
 */
@Route(path = "/life/select")
class FeedPostFragment : DialogFragment() {

    private val topic: FeedTopic? by lazy { arguments?.getParcelable<FeedTopic>("feedTopic") }

    /** Whether the running picker was opened for a video. */
    private var pickingVideo = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(option("图片") { pick(false) })
        layout.addView(option("视频") { pick(true) })
        layout.addView(option("取消") { dismiss() })
        return layout
    }

    override fun onStart() {
        super.onStart()
        // Shown as a sheet along the bottom edge.
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun option(text: String, onClick: () -> Unit): TextView {
        val view = TextView(requireContext())
        view.text = text
        view.gravity = Gravity.CENTER
        view.textSize = 16f
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp(52))
        view.setOnClickListener { onClick() }
        return view
    }

    /**
     * Opens the gallery for nine pictures or one video. The sheet is only hidden meanwhile, so
     * this fragment stays to receive the picker result.
     */
    private fun pick(video: Boolean) {
        pickingVideo = video
        PictureSelector.create(this)
            .openGallery(if (video) PictureMimeType.ofVideo() else PictureMimeType.ofImage())
            .theme(AppResources.style.picture_selector_style)
            .imageEngine(GlideEngine.create())
            .isCamera(true)
            .isCompress(true)
            .compressQuality(90)
            .minimumCompressSize(500)
            .selectionMode(if (video) 1 else 2)
            .maxSelectNum(if (video) 1 else 9)
            .isSingleDirectReturn(video)
            .forResult(REQUEST_PICK)
        dialog?.hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK) return
        // A cancelled picker closes the sheet without opening the publish page.
        if (resultCode == Activity.RESULT_OK) {
            val medias = PictureSelector.obtainMultipleResult(data)
            if (!medias.isNullOrEmpty()) {
                ARouter.getInstance().build("/life/publish")
                    .withParcelableArrayList("pic", ArrayList(medias))
                    .withBoolean("isVideo", pickingVideo)
                    .withParcelable("feedTopic", topic)
                    .navigation(requireContext())
            }
        }
        dismissAllowingStateLoss()
    }

    companion object {
        private const val REQUEST_PICK = 909
    }
}
