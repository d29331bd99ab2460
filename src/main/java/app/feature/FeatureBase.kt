package app.feature

import bundle.ControlBundle
import model.FeaturesData

/**
 * Base of the beauty features (FaceUnity's controller layer, own code), under the names its
 * subclasses import: a feature loads a bundle (shown or not) and sets params on it. Each subclass
 * overrides the entry its own code names and loads the bundle through one of the load names.
 */
open class FeatureBase {
    var bundle: ControlBundle? = null
        private set
    var enabled = false
        private set

    open fun configure(featuresData: FeaturesData) {}

    open fun handleFeaturesData(featuresData: FeaturesData) {}

    open fun bindFeatures(featuresData: FeaturesData) {}

    open fun onApply(featuresData: FeaturesData) {}

    open fun onFeaturesData(featuresData: FeaturesData) {}

    open fun applyFeatures(featuresData: FeaturesData) {}

    /** Loads [bundle], shown when [enable], then runs [block], whose puts land on its params. */
    fun loadFeature(bundle: ControlBundle, enable: Boolean, block: () -> Unit = {}) {
        this.bundle = bundle
        enabled = enable
        block()
    }

    fun applyFeatures(bundle: ControlBundle, enable: Boolean, block: () -> Unit = {}) = loadFeature(bundle, enable, block)

    fun applyFeature(bundle: ControlBundle, enable: Boolean, block: () -> Unit) = loadFeature(bundle, enable, block)

    fun applyRotationMode(bundle: ControlBundle, enable: Boolean, block: () -> Unit) = loadFeature(bundle, enable, block)

    fun applyBundle(bundle: ControlBundle, enable: Boolean, block: () -> Unit) = loadFeature(bundle, enable, block)

    /** Sets a param on the loaded bundle; before any bundle is loaded there is nothing to set it on. */
    fun putParam(key: String, value: Any) {
        bundle?.params?.set(key, value)
    }

    fun putParams(params: Map<String, Any>) = params.forEach { (key, value) -> putParam(key, value) }

    fun applyParams(params: Map<String, Any>) = putParams(params)

    fun putFeature(key: String, value: Any) = putParam(key, value)

    fun setFeatureValue(key: String, value: Any) = putParam(key, value)

    fun setParam(key: String, value: Any) = putParam(key, value)

    fun setTexture(key: String, path: String) = putParam(key, path)
}
