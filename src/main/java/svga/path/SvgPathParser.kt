/*
 * Builds an android.graphics.Path from an SVG-style path string and keeps the result, so later
 * calls only copy it. parseInto splits the text into command letters and number runs, then passes
 * each run to applyCommand along with the last command seen. applyCommand reads up to six numbers
 * and makes the matching Path call. It also updates currentPoint and subpathStart, which persist
 * across runs so that relative, H, V and close commands can use them.
 */
package svga.path

import android.graphics.Path
import java.util.StringTokenizer

class SvgPathParser(originValue: String) {
     /**
      * Commas become spaces so number runs split on spaces alone, e.g. "M10,20L30,40" becomes "M10
      * 20L30 40".
      */
     val pathData: String = if (originValue.contains(",")) {
        originValue.replace(",", " ")
    } else {
        originValue
    }

     /**
      * Set at the end of the first parse; after that, parseInto copies it into the target without
      * parsing again.
      */
     var cachedPath: Path? = null

    private var currentPoint = PathPoint(0f, 0f, 0f)
    private var subpathStart = PathPoint(0f, 0f, 0f)

    fun parseInto(toPath: Path) {
        if (cachedPath != null) {
            toPath.set(cachedPath!!)
            return
        }

        val copyPath = Path()
        var token = ""
        // Returning delimiters makes each command letter its own token, e.g. "M10 20L30 40" yields
        // "M", "10 20", "L", "30 40".
        val splitPath: StringTokenizer =
            StringTokenizer(pathData, "MLHVCSQRAZmlhvcsqraz", true)
        // last command seen; number groups are applied with it
        var currentCommand = ""

        while (splitPath.hasMoreTokens()) {
            token = splitPath.nextToken()
            if (token.isEmpty()) continue

            // Z and z take no numbers, so they are applied at once with an empty tokenizer.
            if (AppContext.svgCommands().contains(token)) {
                if (token == "Z" || token == "z") {
                    applyCommand(copyPath, token, StringTokenizer("", ""))
                }
                currentCommand = token
                continue
            }

            applyCommand(copyPath, currentCommand, StringTokenizer(token, " "))
        }

        cachedPath = copyPath
        toPath.set(copyPath)
    }

    private fun applyCommand(to: Path, token: String, stringTokenizer: StringTokenizer) {
        var f1 = 0f
        var f2 = 0f
        var f3 = 0f
        var f4 = 0f
        var f5 = 0f
        var f6 = 0f

        try {
            // A number's position in the run picks which of f1 to f6 it fills, and any missing
            // values stay 0.
            var iterateInt = 0
            while (stringTokenizer.hasMoreTokens()) {
                val token = stringTokenizer.nextToken()
                if (token.isEmpty()) continue

                if (iterateInt == 0) f1 = token.toFloat()
                if (iterateInt == 1) f2 = token.toFloat()
                if (iterateInt == 2) f3 = token.toFloat()
                if (iterateInt == 3) f4 = token.toFloat()
                if (iterateInt == 4) f5 = token.toFloat()
                if (iterateInt == 5) f6 = token.toFloat()
                iterateInt++
            }
        } catch (e: Exception) {
        }


        if (token == "M") {
            to.moveTo(f1, f2)
            currentPoint = PathPoint(f1, f2, 0f)
            subpathStart = currentPoint
        } else if (token == "m") {
            to.rMoveTo(f1, f2)
            // The tracked point adds the offsets, e.g. from (10,20), "m5 5" gives (15,25).
            currentPoint = PathPoint(currentPoint.x + f1, currentPoint.y + f2, 0f)
            subpathStart = currentPoint
        }

        if (token == "L") {
            to.lineTo(f1, f2)
            currentPoint = PathPoint(f1, f2, 0f)
        } else if (token == "l") {
            to.rLineTo(f1, f2)
            currentPoint = PathPoint(currentPoint.x + f1, currentPoint.y + f2, 0f)
        }

        if (token == "C") {
            to.cubicTo(f1, f2, f3, f4, f5, f6)
            currentPoint = PathPoint(f5, f6, 0f)
        } else if (token == "c") {
            to.rCubicTo(f1, f2, f3, f4, f5, f6)
            // The end of a curve is its last pair: f5 and f6 here, f3 and f4 for quadratics.
            currentPoint = PathPoint(currentPoint.x + f5, currentPoint.y + f6, 0f)
        }

        if (token == "Q") {
            to.quadTo(f1, f2, f3, f4)
            currentPoint = PathPoint(f3, f4, 0f)
        } else if (token == "q") {
            to.rQuadTo(f1, f2, f3, f4)
            currentPoint = PathPoint(currentPoint.x + f3, currentPoint.y + f4, 0f)
        }

        if (token == "H") {
            to.lineTo(f1, currentPoint.y)
            currentPoint = PathPoint(f1, currentPoint.y, 0f)
        } else if (token == "h") {
            to.rLineTo(f1, 0f)
            currentPoint = PathPoint(currentPoint.x + f1, currentPoint.y, 0f)
        }

        if (token == "V") {
            to.lineTo(currentPoint.x, f1)
            currentPoint = PathPoint(currentPoint.x, f1, 0f)
        } else if (token == "v") {
            to.rLineTo(0f, f1)
            currentPoint = PathPoint(currentPoint.x, currentPoint.y + f1, 0f)
        }

        if (token == "Z") {
            to.close()
            // Closing puts the pen back at the subpath start, so a following relative command
            // measures from there.
            currentPoint = subpathStart
        } else if (token == "z") {
            to.close()
            currentPoint = subpathStart
        }
    }
}
