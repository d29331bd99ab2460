package svga.path

/** A point of an SVG path: [x], [y] and a [value] (the parser passes 0). */
class PathPoint(val x: Float, val y: Float, val value: Float)
