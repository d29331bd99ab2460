package app.media

import android.media.MediaPlayer
import androidx.annotation.RawRes
import com.garrovia.chat.common.base.BaseApplication

/**
 * One shared player for ring and prompt sounds. Starting a sound stops the one before it, so at
 * most one sound plays at a time.
 */
class AudioPlayer private constructor() {

    companion object {
        @JvmField
        val instance = AudioPlayer()

        fun getInstance(): AudioPlayer = instance
    }

    private var player: MediaPlayer? = null

    /**
     * Plays a raw resource. Ring tones loop by default until stop() is called; a sound that does
     * not loop releases its player when it ends.
     */
    fun play(@RawRes resId: Int, looping: Boolean = true) {
        stop()
        // create() returns null when the resource cannot be decoded; then nothing plays.
        val mediaPlayer = MediaPlayer.create(BaseApplication.instance, resId) ?: return
        mediaPlayer.isLooping = looping
        mediaPlayer.setOnCompletionListener {
            if (player === it) player = null
            it.release()
        }
        player = mediaPlayer
        mediaPlayer.start()
    }

    /** True while a ring or prompt sound is playing. */
    fun isBusy(): Boolean = player?.isPlaying == true

    /**
     * Stops and releases the current sound; does nothing when none is playing.
     */
    fun stop() {
        val mediaPlayer = player ?: return
        player = null
        if (mediaPlayer.isPlaying) mediaPlayer.stop()
        mediaPlayer.release()
    }
}
