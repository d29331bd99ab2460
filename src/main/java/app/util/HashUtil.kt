package app.util

import java.security.MessageDigest

object HashUtil {

    /**
     * The MD5 digest of the UTF-8 bytes as 32 lowercase hex digits; "abc" gives
     * "900150983cd24fb0d6963f7d28e17f72".
     */
    @JvmStatic
    fun hash(input: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(input.toByteArray(Charsets.UTF_8))
        val hex = StringBuilder(digest.size * 2)
        for (b in digest) {
            val v = b.toInt() and 0xff
            hex.append(HEX_DIGITS[v ushr 4]).append(HEX_DIGITS[v and 0x0f])
        }
        return hex.toString()
    }

    private const val HEX_DIGITS = "0123456789abcdef"
}
