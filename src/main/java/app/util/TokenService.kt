package app.util

import com.netease.mobsec.WatchMan
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object TokenService {

    /** How long WatchMan may take to issue a token, in milliseconds. */
    private const val TOKEN_TIMEOUT_MS = 3000

    /**
     * Asks Yidun WatchMan for its anti-fraud token. A failed or timed-out request gives an empty
     * string, so the request that carries the token still goes out, with the field blank. The
     * timeout also ends the wait when the caller blocks the thread the SDK answers on
     * (WatchManUtil.getWatchManTokenByAwait).
     */
    suspend fun fetchToken(): String = withTimeoutOrNull(TOKEN_TIMEOUT_MS.toLong()) {
        suspendCancellableCoroutine<String> { cont ->
            WatchMan.getTokenAsync(TOKEN_TIMEOUT_MS) { _, _, token ->
                cont.resume(token ?: "")
            }
        }
    } ?: ""
}
