package app.security

/**
 * The beauty SDK's licence data. Each build is issued its own by the SDK's vendor; none is
 * shipped here, so registration is refused and the app runs without effects.
 */
object SeedDerivation {
    fun deriveSeed(): ByteArray = ByteArray(0)
}
