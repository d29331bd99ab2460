package app.util

import android.util.Base64

/**
 * The upload token arrives Base64-encoded; decoding it gives the JSON of the STS credentials.
 */
object TokenDecoder {

    fun decode(token: String?): String {
        if (token.isNullOrEmpty()) return ""
        return String(Base64.decode(token, Base64.DEFAULT), Charsets.UTF_8)
    }
}
