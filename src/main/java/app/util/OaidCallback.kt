/*
 * Bridges the OAID listener into a suspended coroutine: success stores the OAID and its hash in
 * AppConfig and resumes with the OAID, while an error resumes with an empty string.
 */
package app.util

import app.config.AppConfig
import com.netease.mobsec.sdk.oaid.OaidListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OaidCallback(private val cont: Continuation<String>) : OaidListener {
    override fun onOAIDGetComplete(oaid: String) {
        val oaidHash = HashUtil.hash(oaid)
        AppConfig.setOaidHash(oaidHash)
        AppConfig.setOaid(oaid)
        // A Continuation may be resumed only once, so at most one callback may fire, and only
        // once.
        cont.resume(oaid)
    }

    override fun onOAIDGetError(error: Exception) {
        cont.resume("")
    }
}
