package app.util

import android.content.Context
import android.graphics.Bitmap
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Turns a downloaded chat-bubble image into nine-patch parts. The image is drawn for a density of
 * 3 and is scaled to the screen; edge holds "x,y", the column and row (in source pixels) that
 * stretch, so the corners and borders around them keep their size.
 */
class FragmentMsgBinding(context: Context, src: Bitmap, edge: String) {

    private val bitmap: Bitmap
    private val stretchX: Int
    private val stretchY: Int

    init {
        val scale = context.resources.displayMetrics.density / 3f
        val width = (src.width * scale).toInt().coerceAtLeast(2)
        val height = (src.height * scale).toInt().coerceAtLeast(2)
        bitmap = if (width == src.width && height == src.height) src
        else Bitmap.createScaledBitmap(src, width, height, true)
        // Non-numeric parts throw NumberFormatException, which the caller turns into its fallback
        // background.
        val parts = edge.split(",")
        stretchX = (parts[0].trim().toFloat() * scale).toInt().coerceIn(0, width - 2)
        stretchY = (parts[1].trim().toFloat() * scale).toInt().coerceIn(0, height - 2)
    }

    /** The scaled bitmap the chunk refers to. */
    fun ninePatchBitmap(): Bitmap = bitmap

    /**
     * The serialized Res_png_9patch chunk, in native byte order: one stretchable column and one
     * stretchable row, nine regions without a fixed colour, and no padding of its own (the
     * drawable gets its padding separately).
     */
    fun ninePatchChunk(): ByteArray {
        val xDivs = intArrayOf(stretchX, stretchX + 1)
        val yDivs = intArrayOf(stretchY, stretchY + 1)
        val colors = IntArray((xDivs.size + 1) * (yDivs.size + 1)) { NO_COLOR }
        val size = HEADER_SIZE + 4 * (xDivs.size + yDivs.size + colors.size)
        val buffer = ByteBuffer.allocate(size).order(ByteOrder.nativeOrder())
        buffer.put(1.toByte())
        buffer.put(xDivs.size.toByte())
        buffer.put(yDivs.size.toByte())
        buffer.put(colors.size.toByte())
        val xDivsOffset = HEADER_SIZE
        val yDivsOffset = xDivsOffset + 4 * xDivs.size
        val colorsOffset = yDivsOffset + 4 * yDivs.size
        buffer.putInt(xDivsOffset)
        buffer.putInt(yDivsOffset)
        // padding left, right, top, bottom
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(colorsOffset)
        xDivs.forEach { buffer.putInt(it) }
        yDivs.forEach { buffer.putInt(it) }
        colors.forEach { buffer.putInt(it) }
        return buffer.array()
    }

    private companion object {
        /** Flag and three counts (4 bytes), two div offsets, four paddings and the colour offset. */
        const val HEADER_SIZE = 32

        /** Res_png_9patch::NO_COLOR: the region is not a single colour. */
        const val NO_COLOR = 0x00000001
    }
}
