package app.util

import video.VideoCompressor

/**
 * Installed with invokeOnCancellation: cancelling the waiting coroutine stops the compression.
 */
class CompressCancelHandler(private val compressor: VideoCompressor) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        compressor.cancel()
    }
}
