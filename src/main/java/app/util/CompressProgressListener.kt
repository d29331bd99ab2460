package app.util

import android.util.Log
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import video.VideoCompressor

/**
 * Ends FileUtil.compressVideo: a finished compression resumes with the compressed file, a failed
 * one with the source path, so the upload goes ahead with the original.
 */
class CompressProgressListener(
    private val continuation: CancellableContinuation<String>,
    private val srcPath: String
) : VideoCompressor.CompressListener {

    override fun onStart() {
    }

    override fun onSuccess(outputPath: String) {
        if (continuation.isActive) continuation.resume(outputPath)
    }

    override fun onFail() {
        if (continuation.isActive) continuation.resume(srcPath)
    }

    override fun onProgress(percent: Float) {
        Log.d("VideoCompress", "progress: $percent")
    }
}
