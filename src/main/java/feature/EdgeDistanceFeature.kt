/*
 * Sets the edge-distance feature value when the screen's height-to-width ratio is taller than
 * 16:9, rechecking through applyRotationMode.
 */
package feature

import model.FeaturesData
import app.util.ScreenUtil as FeedApi
import app.util.ScreenUtil
import app.feature.FeatureBase

class EdgeDistanceFeature : FeatureBase() {
    override fun onFeaturesData(featuresData: FeaturesData) {
        val rotMode = featuresData.rotMode
        val rotationMode = featuresData.rotationMode
        applyRotationMode(rotMode, rotationMode) {
            updateEdgeDistance()
        }
    }

    fun updateEdgeDistance() {
        val metrics = ScreenUtil.getDisplayMetrics(FeedApi.context)
        // screens taller than 16:9
        if (metrics.heightPixels / metrics.widthPixels.toFloat() > 16 / 9f) {
            // For example, 1080x2340 gives about 2.17, which exceeds 1.78, so 0.1 is stored;
            // exactly 16:9 or wider stores nothing.
            setFeatureValue(FeatureKeys.edgeDistanceKey, 0.1)
        }
    }
}
