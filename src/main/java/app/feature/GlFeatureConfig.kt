/*
 * Loads a feature from the data's bundle and config, adding the current GL version as a double
 * under "glVer" before the supplied params.
 */
package app.feature

import model.FeaturesData
import app.gl.GlVersion

class GlFeatureConfig : FeatureBase() {
    override fun configure(featuresData: FeaturesData) {
        loadFeature(featuresData.getBundle(), featuresData.getConfig()) {
            val ver = GlVersion.getVersion()
            putParam("glVer", ver.toDouble())
            putParams(featuresData.getParams())
        }
    }
}
