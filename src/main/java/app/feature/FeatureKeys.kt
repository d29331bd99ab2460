/*
 * String keys for feature parameters; "glVer" also appears as a literal in GlFeatureConfig.
 */
package app.feature

object FeatureKeys {
    const val styleKey: String = "style"

    const val glVersionKey: String = "glVer"
}
