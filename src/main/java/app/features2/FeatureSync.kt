/*
 * Hands the data's group and version to applyFeatures. Inside its block, it puts each feature
 * key-value pair through putFeature.
 */
package app.features2

import app.feature.FeatureBase
import model.FeaturesData

class FeatureSync : FeatureBase() {

    override fun bindFeatures(featuresData: FeaturesData) {
        with(featuresData) {
            applyFeatures(getGroup(), getVersion()) {
                getFeatures().forEach { (key, value) -> putFeature(key, value) }
            }
        }
    }
}
