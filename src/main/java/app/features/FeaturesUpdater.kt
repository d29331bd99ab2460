/*
 * Passes the key and value of incoming features data to inherited applyFeatures.
 */
package app.features

import model.FeaturesData
import app.feature.FeatureBase

class FeaturesUpdater : FeatureBase()
{
    override fun handleFeaturesData(featuresData : FeaturesData)
    {
        applyFeatures(featuresData.key, featuresData.value)
    }
}
