/*
 * Routes incoming feature data to applyFeature by its key and type, then hands the parameter map
 * to applyParams.
 */
package app.slim2

import model.FeaturesData
import app.feature.FeatureBase

class SlimFeature : FeatureBase() {

    override fun onApply(featuresData: FeaturesData) {
        applyFeature(featuresData.featureKey, featuresData.featureType) {
            applyFeatures(this, featuresData.featureParams)
        }
    }

    /**
     * Forwards the parameter map unchanged, with no filtering.
     */
    private fun applyFeatures(
        feature: SlimFeature,
        params: LinkedHashMap<String, Any>,
    ) {
        feature.applyParams(params)
    }
}
