package util

import android.graphics.Bitmap

/**
 * Blurs a bitmap for a frosted background: scaled down by [sampling], then a box blur of [radius]
 * pixels (measured on the scaled copy) run across rows and columns.
 */
object BlurUtil {
    fun blur(source: Bitmap?, radius: Int, sampling: Int): Bitmap? {
        source ?: return null
        val w = (source.width / sampling.coerceAtLeast(1)).coerceAtLeast(1)
        val h = (source.height / sampling.coerceAtLeast(1)).coerceAtLeast(1)
        val bmp = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        val px = IntArray(w * h)
        bmp.getPixels(px, 0, w, 0, 0, w, h)
        val r = (radius / sampling.coerceAtLeast(1)).coerceAtLeast(1)
        boxPass(px, w, h, r, 1, w)
        boxPass(px, h, w, r, w, 1)
        bmp.setPixels(px, 0, w, 0, 0, w, h)
        return bmp
    }

    /** Averages each line of [len] pixels (step [step]) over a window of 2r+1; lines are [lineStep] apart. */
    private fun boxPass(px: IntArray, len: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        val line = IntArray(len)
        for (l in 0 until lines) {
            val base = l * lineStep
            for (i in 0 until len) line[i] = px[base + i * step]
            for (i in 0 until len) {
                var a = 0; var rr = 0; var g = 0; var b = 0
                val from = (i - r).coerceAtLeast(0); val to = (i + r).coerceAtMost(len - 1)
                for (j in from..to) {
                    val c = line[j]
                    a += c ushr 24; rr += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                px[base + i * step] = ((a / n) shl 24) or ((rr / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
