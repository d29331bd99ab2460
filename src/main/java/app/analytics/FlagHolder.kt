package app.analytics

/**
 * Holds one switch and a report entry point; report ignores its content, so calling it has no
 * effect.
 */
object FlagHolder {
    var enabled = false

    fun report(content: String) {
        // Intentionally does nothing with the content.
    }
}
