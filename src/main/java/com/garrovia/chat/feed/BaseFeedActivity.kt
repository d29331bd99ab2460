/*
 * Shares one muted ExoPlayer among the video items of a RecyclerView, moving it to whichever item
 * is chosen. play() detaches the player from the previously bound views, rebinds the member views
 * from the new item's VideoPlayerBinding and starts playback only after preparation and a minimum
 * delay have both completed. The player listener reads those same member views to toggle the
 * poster, loading and time views, and starts a once-per-second remaining-time refresh while
 * playing. bindRecyclerView reports scroll-idle to subclasses and stops playback when the item
 * holding the bound player view is detached, so play() must set the member views before these
 * handlers can match anything.
 */
package com.garrovia.chat.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.garrovia.chat.common.base.BaseActivity
import app.binding2.VideoPlayerBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.AppLogger
import app.media.MediaCacheProvider
import app.util.TimeFormatUtils

abstract class BaseFeedActivity<VB : ViewBinding> : BaseActivity<VB>() {
    var playerView: StyledPlayerView? =
        null // ExoPlayer 用来渲染视频的 View（StyledPlayerView），即当前播放所绑定的 View
    var posterView: ImageView? = null
    var loadingView: ImageView? = null
    var timeView: TextView? = null

    var playJob: Job? = null      // 播放流程的协程任务
    private var progressJob: Job? = null  // 进度计时器协程

    /**
     * Built on first use, so every item plays through this single instance fed by
     * MediaCacheProvider.cache.
     */
    val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(this)
            .setMediaSourceFactory(MediaCacheProvider.cache)
            .build()
            .apply {
                volume = 0f                  // 静音启动
                playWhenReady = false        // 默认不自动播放
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // On idle or ended the item falls back to its poster and loading views and
                        // the countdown text is hidden.
                        if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
                            posterView?.isVisible = true
                            loadingView?.isVisible = true
                            timeView?.isVisible = false
                        }
                    }

                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        // Only the switch to playing changes views; a pause leaves the current
                        // visibility as it is.
                        if (isPlaying) {
                            posterView?.isVisible = false
                            loadingView?.isVisible = false
                            timeView?.isVisible = true
                            changeProgress()
                        }
                    }
                })
            }
    }

    fun play(binding: VideoPlayerBinding, url: String, delay: Int = 500) {
        // 取消上一条的播放流程
        playJob?.cancel()
        // 开启协程，等准备和延迟都完成后再播放新视频
        playJob = lifecycleScope.launch {
            // Must run before the member views are reassigned below, because it works on the
            // previously bound playerView.
            playerView?.player?.stop() // 停掉上一条视频，停止后开始准备视频
            playerView?.player = null  // 把上一条视频从视频框中脱离
            // 显示封面和加载状态
            posterView?.isVisible = true
            loadingView?.isVisible = true

            exoPlayer.setMediaItem(MediaItem.fromUri(url))
            exoPlayer.playWhenReady = false   // 确保 READY 后不自动开始
            val job1 = async { exoPlayer.prepare() }
            val job2 = async { delay(delay.toLong()) }
            // “手动绑定”，把这次传进来的 binding 里面的四个 View 赋给成员变量
            playerView = binding.playerView
            posterView = binding.leftImage
            loadingView = binding.rightImage
            timeView = binding.titleText
            // 绑定显示器和视频
            playerView?.player = exoPlayer

            AppLogger.logError("test", "准备播放$url")
            //等待 JOB 执行完毕
            job1.join()
            job2.join()
            exoPlayer.play()
            AppLogger.logError("test", "开始播放$url")

        }
    }


    fun bindRecyclerView(recyclerView: RecyclerView) {
        // 添加滑动监听
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AppLogger.logError("test", "${recyclerView.childCount}")
                    // Subclasses choose the item to play once scrolling stops, passing a 300 ms
                    // delay.
                    onScrollIdle(recyclerView, 300)
                }
            }
        })

        recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            // 子 View 脱离窗口时
            override fun onChildViewDetachedFromWindow(view: View) {
                // 判断是否是该view的时候结束播放
                findPlayerInView(view)?.let {//取消关联
                    // Only the item holding the currently bound player view stops playback; other
                    // detached items are ignored.
                    if (it == playerView) {
                        AppLogger.logError("test", "结束播放")
                        // Cancelling also drops a play() still waiting on its delay, so it cannot
                        // start after the view has left.
                        playJob?.cancel()
                        playerView?.player?.stop()
                        playerView?.player = null


                        // 封面图
                        posterView?.isVisible = true
                        // 加载图
                        loadingView?.isVisible = true
                        // 进度计时
                        timeView?.isVisible = false
                        // 彻底暂停播放
                        exoPlayer.playWhenReady = false
                    }

                }
            }
        })
    }


    abstract fun onScrollIdle(recyclerView: RecyclerView, delay: Int)

    /**
     * Used to match a detached child against the bound playerView; null means the child has no
     * player.
     */
    abstract fun findPlayerInView(child: View): StyledPlayerView?

    override fun onDestroy() {
        super.onDestroy()
        // Touching the lazy exoPlayer here builds it if no item was ever played.
        exoPlayer.release()
        playJob?.cancel()
        progressJob?.cancel()
    }

    private fun changeProgress() {
        progressJob?.cancel()
        progressJob = lifecycleScope.launch {
            // Remaining whole seconds, truncated: duration 30000 ms at position 12500 ms gives
            // 17500 / 1000 = 17.
            val baseTime = (exoPlayer.duration - exoPlayer.currentPosition) / 1000
            timeView?.text = TimeFormatUtils.formatDuration(baseTime.toInt())
            delay(1000)
            // Re-enters itself after each one-second wait to keep the countdown text current.
            changeProgress()
        }
    }

}
