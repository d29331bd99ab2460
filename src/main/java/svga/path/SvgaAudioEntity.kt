/*
 * Copies an SVGA audio entry's key, frame and time fields, with missing numbers defaulting to 0;
 * the override times start as null and callers can set them.
 */
package svga.path

import com.opensource.svgaplayer.proto.AudioEntity

class SvgaAudioEntity(audioItem: AudioEntity) {
    val audioKey: String? = audioItem.audioKey
    val startFrame: Int = audioItem.startFrame ?: 0
    val endFrame: Int = audioItem.endFrame ?: 0
    val startTime: Int = audioItem.startTime ?: 0
    val totalTime: Int = audioItem.totalTime ?: 0

    var overrideStartTime: Int? = null
    var overrideEndTime: Int? = null
}
