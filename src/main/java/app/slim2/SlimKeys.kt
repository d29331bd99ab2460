/*
 * Collects the string constants that name slimming parameters. Because they are declared const
 * val, they are compile-time constants inlined at each use site. Only clearSlimKey's value starts
 * with a lowercase letter.
 */
package app.slim2

object SlimKeys {
    const val bodySlimStrengthKey: String = "BodySlimStrength"
    const val legSlimStrengthKey: String = "LegSlimStrength"
    const val waistSlimStrengthKey: String = "WaistSlimStrength"
    const val shoulderSlimStrengthKey: String = "ShoulderSlimStrength"
    const val hipSlimStrengthKey: String = "HipSlimStrength"
    const val headSlimKey: String = "HeadSlim"
    const val legSlimKey: String = "LegSlim"
    const val clearSlimKey: String = "clearSlim"
    const val orientationKey: String = "Orientation"
    const val debugKey: String = "Debug"

}
