package model

import bundle.ControlBundle

/**
 * What a feature is handed to load (FaceUnity's features data, own code): the bundle, whether it is
 * shown, and its params, under the names each feature reads them by.
 */
class FeaturesData(
    private val controlBundle: ControlBundle,
    private val enable: Boolean = true,
    private val paramMap: LinkedHashMap<String, Any> = LinkedHashMap(),
) {
    fun getBundle() = controlBundle
    fun getConfig() = enable
    fun getParams() = paramMap

    fun bundle() = controlBundle
    fun options() = enable
    fun params() = paramMap

    fun getGroup() = controlBundle
    fun getVersion() = enable
    fun getFeatures() = paramMap

    val key get() = controlBundle
    val value get() = enable

    val featureKey get() = controlBundle
    val featureType get() = enable
    val featureParams get() = paramMap

    val rotMode get() = controlBundle
    val rotationMode get() = enable
}
