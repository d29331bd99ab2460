/*
 * Runs one muted, looping ExoPlayer inside a fragment that shows a list, moving it among list rows
 * whose views the subclass puts in the view fields. setupRecyclerView hooks the list so that when
 * scrolling stops the subclass picks rows to play through autoPlayVisible, and a row scrolled away
 * that holds the active player view is stopped. Player events switch between the cover images and
 * the player view and start or stop a countdown loop that writes the time left into timeText. The
 * views are dropped in onDestroyView, but the player stays until onDestroy releases it.
 */
package com.garrovia.chat.common.base

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.log.AppLogger
import app.media.MediaCacheProvider
import app.util.TimeFormatUtils
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 带有播放器的列表fragment
 */
abstract class BaseListPlayerFragment<T:ViewBinding>:BaseFragment<T>(){
     /**
      * Views of the row now playing; all four are set to null in onDestroyView, so every use goes
      * through a null check.
      */
     var playerView : StyledPlayerView?=null
     var coverImage:ImageView?=null
     var thumbImage:ImageView?=null
     var timeText : TextView?=null

     var playJob: Job?=null

     var progressJob:Job?=null
     /**
      * Built at most once by initPlayer and kept across view re-creation until onDestroy.
      */
     var player: ExoPlayer? =null
     /*
     更新视频进度
     */

     fun changeProgress(){
          // Cancelling first keeps at most one countdown loop running.
          progressJob?.cancel()
          val currentPlayer = player
          if(timeText==null||currentPlayer==null){
               return
          }
          progressJob = lifecycleScope.launch {
               // Remaining whole seconds, truncated: duration 65000 ms at position 5500 ms gives
               // 59.
               val total = (currentPlayer.duration-currentPlayer.currentPosition)/1000
               timeText?.text = TimeFormatUtils.formatDuration(total.toInt())
               delay(1000)
               // Each pass starts a new job that replaces progressJob, so the loop goes on each
               // second until it is cancelled.
               changeProgress()
          }

     }
     override fun onDestroyView() {
          playJob?.cancel()
          progressJob?.cancel()
          // The player outlives the view, so it is paused and unbound here rather than released.
          player?.setPlayWhenReady(false)
          playerView?.player = null
          playerView = null
          coverImage = null
          thumbImage = null
          timeText = null
          super.onDestroyView()
     }
     override fun onDestroy() {
          super.onDestroy()
          // Released only here; afterwards the field still holds the released instance.
          player?.release()
          playJob?.cancel()
          progressJob?.cancel()
     }
     abstract fun autoPlayVisible(recyclerView: RecyclerView,delay:Int)
     fun showPlayerView(){
          coverImage?.visibility = View.GONE
          thumbImage?.visibility = View.GONE
          timeText?.visibility = View.VISIBLE
          playerView?.visibility = View.VISIBLE
     }
     fun initPlayer(){
          // Repeated calls keep the existing player and its listener.
          if(player!=null){
               return
          }
          val p:ExoPlayer = ExoPlayer.Builder(requireContext())
               .setMediaSourceFactory(MediaCacheProvider.cache)
               .build()
          //静音
          p.setVolume(0.0f)
          p.setPlayWhenReady(false)
          // Repeating all items means the clip loops and, on this path, never hits the branch for
          // state 4 by itself.
          p.repeatMode = Player.REPEAT_MODE_ALL
          p.addListener(object :Player.Listener{
               override fun onPlaybackStateChanged(playbackState: Int) {
                    when(playbackState){
                         3->  {
                              AppLogger.logError( "exo", "ready")
                              playerView?.visibility = View.VISIBLE
                         }
                         // Ending or idling falls back to the covers and hides the countdown.
                         4,1-> {
                              coverImage?.visibility = View.VISIBLE
                              thumbImage?.visibility = View.VISIBLE
                              timeText?.visibility = View.GONE
                              playerView?.visibility = View.GONE
                         }
                    }
               }

               override fun onRenderedFirstFrame() {
                    playerView?.visibility = View.VISIBLE
                    AppLogger.logError( "exo","onRenderedFirstFrame")
                    showPlayerView()
               }

               override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if(isPlaying){
                         // The countdown runs only while playback actually advances.
                         changeProgress()
                    }else{
                         progressJob?.cancel()
                    }

               }
          })

          player = p
     }
     fun getVideoUri(): Uri? {
          // Null when there is no player, no current item or no local configuration.
          return player?.currentMediaItem?.localConfiguration?.uri
     }
     abstract fun findPlayerView(view:View):StyledPlayerView?
     /**
      * 设置recyclerview的监听：列表滚动停止后调用autoPlayVisible，正在播放的子view移出屏幕时停止播放
      */
     fun setupRecyclerView(recyclerView: RecyclerView) {
          recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
               override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Autoplay is decided only once the list is idle, not on every scroll step.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                         ) {
                         AppLogger.logError( "test",recyclerView.childCount.toString())
                         autoPlayVisible(recyclerView,500)
                    }
               }
          })
          recyclerView.addOnChildAttachStateChangeListener(object :
               RecyclerView.OnChildAttachStateChangeListener {
               override fun onChildViewAttachedToWindow(view: View) {
               }

               override fun onChildViewDetachedFromWindow(view: View) {
                    val pv = findPlayerView(view)
                    // Recycled rows without the active player view are ignored.
                    if(pv==null||pv!=playerView){
                         return
                    }
                    AppLogger.logError( "test","结束播放")
                    playJob?.cancel()
                    // Stops through the view's own player before unbinding it; the shared player
                    // itself is only paused after.
                    playerView?.player?.stop()
                    playerView?.player = null
                    coverImage?.visibility = View.VISIBLE
                    thumbImage?.visibility = View.VISIBLE
                    timeText?.visibility = View.GONE
                    player?.setPlayWhenReady(false)
               }
          })
     }
}
