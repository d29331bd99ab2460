/*
 * Contract for a video player: set size, listener, source and options, then start, reset or
 * release it.
 */
package app.listener

import app.player.PlayerListener
import app.player.PlayerOptions
import app.player.VideoSource

interface PlayerControl {
  fun setSize(w: Int, h: Int)
  fun setListener(videoPlayerListener: PlayerListener?)
  fun setOptions(videoSource: VideoSource, videoOptions: PlayerOptions)
  fun start()
  fun release()
  fun reset()
}
