/*
 * String keys under which feature values are stored and looked up.
 */
package feature

object FeatureKeys {
    const val rotModeKey = "rotMode"
    const val rotationModeKey = "rotationMode"
    const val isAndroidKey = "isAndroid"

    // 屏幕边缘距离优化 状态 key
    const val edgeDistanceKey = "edge_distance"
}
