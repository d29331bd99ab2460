/*
 * Reads a serialized nine-patch chunk into padding plus x-div, y-div and color arrays, using the
 * platform's native byte order. The result holds zero padding and empty arrays unless parse fills
 * it.
 */
package glide

import android.graphics.Rect
import java.nio.ByteBuffer
import java.nio.ByteOrder

class NinePatchChunk {
    val padding = Rect()

    var xDivs = IntArray(0)
    var yDivs = IntArray(0)
    var colors = IntArray(0)

    companion object {
        /**
         * Reads a serialized nine-patch chunk in native byte order.
         */
        fun parse(data: ByteArray): NinePatchChunk {
            val chunk = NinePatchChunk()
            val buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder())

            // A zero first byte returns an unfilled chunk without reading further.
            val wasDeserialized = buffer.get().toInt() != 0
            if (!wasDeserialized) {
                return chunk
            }

            // Counts are read as signed bytes, so a value above 127 becomes negative and IntArray
            // then throws.
            val numXDivs = buffer.get().toInt()
            val numYDivs = buffer.get().toInt()
            val numColors = buffer.get().toInt()

            chunk.xDivs = IntArray(numXDivs)
            chunk.yDivs = IntArray(numYDivs)
            chunk.colors = IntArray(numColors)
            // Each div count must be non-zero and even: 2 passes, while 0 or 3 throws. Colors are
            // not checked.
            validateDivCount(chunk.xDivs.size)
            validateDivCount(chunk.yDivs.size)

            // skip 8 bytes
            buffer.getInt()
            buffer.getInt()

            // read padding
            chunk.padding.left = buffer.int
            // The padding is stored in the order left, right, top, bottom. Data shorter than the
            // counts imply throws BufferUnderflowException during the reads.
            chunk.padding.right = buffer.int
            chunk.padding.top = buffer.int
            chunk.padding.bottom = buffer.int

            // skip 4 bytes
            buffer.getInt()

            readInts(chunk.xDivs, buffer)
            readInts(chunk.yDivs, buffer)
            readInts(chunk.colors, buffer)

            return chunk
        }

        fun validateDivCount(length: Int) {
            if (length == 0 || length and 0x01 != 0) {
                throw RuntimeException("invalid nine-patch: $length")
            }
        }

        fun readInts(ints: IntArray, buffer: ByteBuffer) = ints.indices.forEach {
            ints[it] = buffer.int
        }
    }
}
