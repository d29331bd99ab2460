/*
 * Callbacks reporting that playback finished or failed with a message.
 */
package app.listener

interface PlaybackListener {
  fun onComplete()
  fun onError(message: String)
}
