package app.control

import app.feature.FeatureBase
import bundle.ControlBundle

/**
 * Base of the beauty controls (FaceUnity's model layer, own code), under the names its subclasses
 * import: a control holds its effect bundle, and each setter writes its value into the bundle's
 * params. Subclasses build their full param set and name the feature (controller) that loads it.
 */
open class BaseControl(val controlBundle: ControlBundle) {
    open fun buildParams(): LinkedHashMap<String, Any> = LinkedHashMap()

    open fun toParamMap(): LinkedHashMap<String, Any> = buildParams()

    open fun createParams(): LinkedHashMap<String, Any> = buildParams()

    /** The feature that loads this control's bundle; each subclass overrides the name it uses. */
    open val config: FeatureBase? get() = null

    open fun initializer(): FeatureBase? = null

    open fun featureConfig(): FeatureBase? = null

    open fun createRepository(): FeatureBase? = null

    open fun currentEngine(): FeatureBase? = null

    fun setParamValue(key: String, value: Any) {
        controlBundle.params[key] = value
    }

    fun updateParam(key: String, value: Any) = setParamValue(key, value)

    fun updateParamValue(key: String, value: Any) = setParamValue(key, value)

    fun putValue(key: String, value: Any) = setParamValue(key, value)

    fun qCast(key: String, value: Any) = setParamValue(key, value)

    /** Sends a whole param set under one key. */
    fun sendMap(key: String, map: LinkedHashMap<String, Any>) = setParamValue(key, map)

    /** A null texture takes the key off the bundle. */
    fun putTexture(key: String, value: String?) {
        if (value == null) controlBundle.params.remove(key) else setParamValue(key, value)
    }

    /** Runs a change of [key] that goes through the control's feature instead of its setters. */
    fun runOnParam(key: String, block: () -> Unit) = block()

    /** The bundle the control's feature sets its params on. */
    fun instanceId(): ControlBundle = controlBundle
}
