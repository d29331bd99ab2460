/*
 * Shows gift animations in two lanes, chosen by dispatchByLevel from a gift level. Level 2 URLs
 * pass through loadAndPlay into the single svgaView. There the playing flag and pendingUrls hold
 * later requests until svgaView's callback or a load error calls playNext. Level 0 and 1 URLs each
 * get a one-shot SVGAImageView in leftFrame that removes itself when done. Both lanes end in
 * hideWhenEmpty, so the view hides only once both are idle, while animateIcon separately flies a
 * gift icon through rightFrame.
 */
package com.garrovia.chat.common.view

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.config.AppResources
import app.ui.binding2.SvgaFrameBinding
import app.util.SvgaUtil
import app.viewscope.dp
import app.viewscope.screenWidth
import com.jeremyliao.liveeventbus.LiveEventBus
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.MalformedURLException
import java.net.URL

/**
 * Plays gifts in two ways. Level 2 gifts play one at a time in svgaView and wait in a queue.
 * Level 0 and 1 gifts each get their own SVGAImageView stacked in leftFrame.
 */
class GiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated and attached to this layout in init, and supplies the svgaView, leftFrame and
     * rightFrame used below.
     */
    var binding: SvgaFrameBinding
    /**
     * Main-thread handler for the 100 ms waits in showGift and after svgaView finishes;
     * onDetachedFromWindow drops everything posted to it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True from the start of a level 2 load until svgaView finishes or the load fails; loadAndPlay
     * and hideWhenEmpty both read it.
     */
    private var playing = false
    /**
     * Shared parser used by both the level 2 lane and the stacked lane.
     */
    private var parser = SVGAParser.shareParser()
    /**
     * Level 2 URLs wait here while svgaView is busy. New requests go to the front, so the newest
     * one plays next.
     */
    private var pendingUrls: MutableList<String> = ArrayList()


    init {
        binding = SvgaFrameBinding.inflate(LayoutInflater.from(context), this,true)
        // After svgaView's animation ends, clears playing and waits 100 ms before taking the next
        // queued URL.
        binding.svgaView.setCallback(object : GiftCallback() {
            override fun onFinished() {
                playing = false
                handler.postDelayed({
                    playNext()
                }, 100)
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending show and playNext posts so none run after detach; URLs already in
        // pendingUrls stay in the list.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Hides only when no stacked animation is left and svgaView is idle.
     */
    private fun hideWhenEmpty() {
        if (binding.leftFrame.childCount == 0 && !playing) {
            this.visibility = GONE
        }
    }

    fun showGift(url: String){
        val show = show@{
            this.visibility = VISIBLE
            val view = SVGAImageView(context)
            // One loop, so onFinished fires once and the view removes itself.
            view.loops = 1
            view.fillMode = SVGAImageView.FillMode.Clear
            view.clearsAfterDetached = true
            view.callback = object : GiftCallback() {
                override fun onFinished() {
                    binding.leftFrame.removeView(view)
                    hideWhenEmpty()
                }
            }
            // -1 by -1 fills leftFrame, so concurrent level 0 and 1 animations draw on top of each
            // other.
            binding.leftFrame.addView(view, LayoutParams(-1, -1))
            if (url.isNotBlank()) {
                // If the string is not a valid URL, the stacked view is removed and nothing plays.
                val url = try {
                    URL(url)
                } catch (e: MalformedURLException) {
                    binding.leftFrame.removeView(view)
                    hideWhenEmpty()
                    return@show
                }
                parser.decodeFromURL(url, object : SVGAParser.ParseCallback {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        playVideo(view, videoItem)
                    }

                    override fun onError() {
                        binding.leftFrame.removeView(view)
                        hideWhenEmpty()
                    }
                })
            }

        }
        // 没有正在播放的礼物时立即播放，否则延迟后再播
        if (binding.leftFrame.childCount == 0) {
            show()
        } else {
            // There is only a single 100 ms wait, and after it the view is added even if other
            // stacked views are still playing.
            handler.postDelayed({
                show()
            }, 100)
        }
    }

    private fun playVideo(view: SVGAImageView, videoItem: SVGAVideoEntity) {
        // Starts nothing when there is no lifecycle owner or it is destroyed, so the view passed
        // in gets no drawable.
        val owner = findViewTreeLifecycleOwner()
        if (owner == null || owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
           return
        }
        val drawable = SVGADrawable(videoItem)
        view.setImageDrawable(drawable)
        view.startAnimation()
    }

    fun animateIcon(url:String) {
        val icon = ImageView(context)
        icon.setImageResource(AppResources.DrawableRes.ic_gift)
        binding.rightFrame.addView(icon, FrameLayout.LayoutParams(60.dp(), 60.dp()).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        })
        // Moves the icon right by half the screen width less 46 dp and down by 370 dp, over 500
        // ms.
        icon.animate()
            .translationX((context.screenWidth() / 2).toFloat() - 46.dp())
            .translationY(370.dp().toFloat())
            .setDuration(500)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    binding.rightFrame.removeView(icon)
                    // Posts true on the gift_box channel once the icon has arrived and been
                    // removed.
                    LiveEventBus.get<Boolean>("gift_box").post(true)
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }

            })
            .start()
    }

    fun dispatchByLevel(url:String?, level:Int?) {
        // Null or blank URLs do nothing, and so does any level other than 0, 1 or 2, including
        // null.
        if (url.isNullOrBlank()) return
        when (level) {
            2 -> loadAndPlay(url)
            0, 1 -> showGift(url)
            else -> {}
        }
    }
    // 加载并播放礼物
    private fun loadAndPlay(url: String) {
        // playing is set before the load starts, so any call during loading is queued. onError
        // clears the flag and moves the queue on.
        if (playing) {
            // 已有礼物在播，记录这次请求
            pendingUrls.add(0, url)
        } else {
            this.visibility = VISIBLE
            playing = true
            with(SvgaUtil) { parser.loadGift(
                url,
                object : SVGAParser.ParseCallback {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        // 播放视图
                        playVideo(binding.svgaView,videoItem)
                    }

                    // Unlike svgaView's onFinished, this moves on at once with no 100 ms wait.
                    override fun onError() {
                        playing = false
                        playNext()
                    }
                }
            ) }
        }
    }

    private fun playNext() {
        if (pendingUrls.isNotEmpty()) {
            // With A playing, then B and then C requested, the list is [C, B], so C loads when A
            // ends and B loads after C.
            val lastUrl = pendingUrls.removeAt(0)
            // Both paths that reach here have just set playing to false, so this call starts a
            // load instead of queuing the URL again.
            loadAndPlay(lastUrl)
        }else {
            hideWhenEmpty()
        }
    }

    /**
     * Gives empty onRepeat, onPause and onStep so each listener in this class only implements
     * onFinished.
     */
    abstract class GiftCallback : SVGACallback {
        override fun onRepeat() {
        }

        override fun onPause() {
        }

        override fun onStep(frame: Int, percentage: Double) {
        }
    }
}
