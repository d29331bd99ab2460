package makeup

/**
 * Режимы смешивания текстур.
 *
 * Используются в полях вида `blend_type_tex_*`.
 */
object BlendTypes {
    /**
     * Режим смешивания `0`.
     */
    const val BLEND_NONE = 0

    /**
     * Режим смешивания `2`.
     */
    const val BLEND_TWO = 2

    /**
     * Режим смешивания `7`.
     */
    const val BLEND_SEVEN = 7

    /**
     * Режим смешивания `3`.
     */
    const val BLEND_THREE = 3

    /**
     * Режим смешивания `6`.
     */
    const val BLEND_SIX = 6
}
