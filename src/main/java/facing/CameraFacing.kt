package facing

/** Which camera a preview frame came from (the type of FUCameraPreviewData.cameraFacing). */
enum class CameraFacing
