package svga.path

/** The SVG path command letters that [SvgPathParser] applies. */
object AppContext {
    private val commands = setOf("M", "L", "H", "V", "C", "S", "Q", "R", "A", "Z", "m", "l", "h", "v", "c", "s", "q", "r", "a", "z")

    fun svgCommands(): Set<String> = commands
}
