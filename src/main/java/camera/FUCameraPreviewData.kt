/*
 * Bundles one camera preview frame's raw bytes with its facing, orientation, width and height.
 */
package camera

import facing.CameraFacing

data class FUCameraPreviewData(
    val buffer: ByteArray,
    val cameraFacing: CameraFacing,
    val cameraOrientation: Int,
    val width: Int,
    val height: Int,
)
