package feature.init

import model.FeaturesData
import app.feature.FeatureBase

class FeatureInitializer : FeatureBase() {

    override fun applyFeatures(featuresData: FeaturesData) {
        applyBundle(
            featuresData.bundle(),
            featuresData.options()
        ) {
            // keys prefixed with "tex_" carry a string value that is set as a texture
            featuresData.params().forEach { (key, value) ->
                when {
                    // A "tex_" key is set as a texture only when its value is a String; otherwise
                    // it falls through to setParam.
                    key.startsWith("tex_") && value is kotlin.String -> {
                        setTexture(key, value)
                    }

                    else -> {
                        setParam(key, value)
                    }
                }
            }
        }
    }
}
