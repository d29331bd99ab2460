package app.features

import featuredata.FeaturesData
import featurebase.FeatureBase

class FeaturesUpdater : FeatureBase()
{
    /**
     * Each incoming entry is passed on as its key and value, without any filtering here.
     */
    override fun handleFeaturesData(featuresData : FeaturesData)
    {
        applyFeatures(featuresData.key, featuresData.value)
    }
}
