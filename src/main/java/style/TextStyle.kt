package style

/** A text style; DefaultFactory and its copies build a new default one for each caller. */
class TextStyle
