package app.util

import com.netease.mobsec.WatchMan
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object TokenService {

    /** How long WatchMan may take to issue a token, in milliseconds. */
    private const val TOKEN_TIMEOUT_MS = 3000

    /**
     * Asks Yidun WatchMan for its anti-fraud token. A failed request resumes with an empty string,
     * so the request that carries the token still goes out, with the field blank.
     */
    suspend fun fetchToken(): String = suspendCoroutine { cont ->
        WatchMan.getTokenAsync(TOKEN_TIMEOUT_MS) { _, _, token ->
            cont.resume(token ?: "")
        }
    }
}
