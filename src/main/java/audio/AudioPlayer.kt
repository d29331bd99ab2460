package audio

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.SystemClock
import com.garrovia.chat.common.base.BaseApplication
import java.io.File

/**
 * One shared player for voice clips given by URL or file path. Starting a clip stops the one
 * before it, so at most one clip plays at a time. The callback of a clip hears once when the clip
 * ends, fails or is paused.
 */
class AudioPlayer private constructor() {

    /** Told when playback of the current clip stops: true when it ran to its end or was paused. */
    interface PlayCallback {
        fun onComplete(success: Boolean?)
    }

    companion object {
        @JvmField
        val instance = AudioPlayer()

        @JvmStatic
        fun getInstance(): AudioPlayer = instance
    }

    private var player: MediaPlayer? = null
    private var callback: PlayCallback? = null

    /** True between play() and the moment the clip is prepared. */
    var isLoading = false
        private set

    val isPlaying: Boolean
        get() = player?.let { runCatching { it.isPlaying }.getOrDefault(false) } ?: false

    /** True while a clip is held paused by pause(), until stop() or the next play(). */
    val isPaused: Boolean
        get() = player != null && !isLoading && !isPlaying

    /**
     * Plays [url]; a null or empty url reports a failure at once. The clip before it is stopped
     * without calling its callback.
     */
    fun play(url: String?, callback: PlayCallback?) {
        stop()
        if (url.isNullOrEmpty()) {
            callback?.onComplete(false)
            return
        }
        this.callback = callback
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        isLoading = true
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
        )
        mediaPlayer.setOnPreparedListener {
            if (player === it) {
                isLoading = false
                it.start()
            }
        }
        mediaPlayer.setOnCompletionListener { finish(it, true) }
        mediaPlayer.setOnErrorListener { mp, _, _ ->
            finish(mp, false)
            true
        }
        try {
            mediaPlayer.setDataSource(url)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            finish(mediaPlayer, false)
        }
    }

    /** Pauses the playing clip and tells its callback, so the caller can show the idle state. */
    fun pause() {
        val mediaPlayer = player ?: return
        if (isPlaying) mediaPlayer.pause()
        val cb = callback
        callback = null
        cb?.onComplete(true)
    }

    /**
     * Stops and releases the current clip without calling its callback. A running recording ends
     * too and its callback hears true (the record dialog sends the voice on that).
     */
    fun stop() {
        if (recorder != null) {
            stopRecording()
            recordCallback.also { recordCallback = null }?.onComplete(true)
        }
        val mediaPlayer = player ?: return
        player = null
        callback = null
        isLoading = false
        runCatching {
            if (mediaPlayer.isPlaying) mediaPlayer.stop()
        }
        mediaPlayer.release()
    }

    private var recorder: MediaRecorder? = null
    private var recordCallback: PlayCallback? = null

    private var recordStartedAt = 0L
    private var recordStoppedAt = 0L

    /**
     * Recorded one-second chunks of the running or last recording (0 before the first one); one
     * or none counts as too short to send.
     */
    val queueSize: Int
        get() = (((if (recorder != null) SystemClock.elapsedRealtime() else recordStoppedAt) - recordStartedAt) / 1000).toInt()

    /** File of the last recording started with startRecord(); null before the first one. */
    var recordedPath: String? = null
        private set

    private var recordStart = 0L

    /** Length in whole seconds of the last recording, known once stopRecording() ran. */
    var recordDuration: Int = 0
        private set

    /**
     * Records the microphone into a new AAC file in the cache dir until stopRecording() or stop().
     * Playback is stopped first. The callback hears false when the recorder fails, true on stop().
     */
    fun startRecord(callback: PlayCallback?) {
        stop()
        stopRecording()
        recordCallback = callback
        val file = File(BaseApplication.instance.cacheDir, "voice_${System.currentTimeMillis()}.aac")
        recordedPath = file.absolutePath
        recordStart = System.currentTimeMillis()
        recordDuration = 0
        val mediaRecorder = MediaRecorder()
        recorder = mediaRecorder
        recordStartedAt = SystemClock.elapsedRealtime()
        recordStoppedAt = recordStartedAt
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.setOnErrorListener { _, _, _ ->
                stopRecording()
                recordCallback = null
                callback?.onComplete(false)
            }
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            recorder = null
            recordCallback = null
            mediaRecorder.release()
            callback?.onComplete(false)
        }
    }

    /** Ends the running recording, if any; the file stays at recordedPath. */
    fun stopRecording() {
        val mediaRecorder = recorder ?: return
        recorder = null
        recordStoppedAt = SystemClock.elapsedRealtime()
        runCatching { mediaRecorder.stop() }
        recordDuration = ((System.currentTimeMillis() - recordStart) / 1000).toInt()
        mediaRecorder.release()
    }

    private fun finish(mediaPlayer: MediaPlayer, success: Boolean) {
        if (player !== mediaPlayer) {
            mediaPlayer.release()
            return
        }
        val cb = callback
        player = null
        callback = null
        isLoading = false
        mediaPlayer.release()
        cb?.onComplete(success)
    }

    /** Routes voice playback to the loudspeaker (true) or the earpiece (false). */
    fun setLoudSpeaker(on: Boolean) {
        val audioManager = BaseApplication.instance.getSystemService(android.content.Context.AUDIO_SERVICE) as? android.media.AudioManager ?: return
        audioManager.mode = if (on) android.media.AudioManager.MODE_NORMAL else android.media.AudioManager.MODE_IN_COMMUNICATION
        audioManager.isSpeakerphoneOn = on
    }
}
