/*
 * Callback for a chosen camera preview item; the item may be null.
 */
package app.listener

import camera.FUCameraPreviewData as CameraPreviewData

interface OnItemSelectedListener {
  fun onItemSelected(previewData: CameraPreviewData?)
}
