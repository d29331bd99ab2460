package app.oppo

import android.content.Context
import app.push.PushTokenManager
import com.heytap.msp.push.callback.ICallBackResultService

/** Receives the OPPO push registration result; a successful one saves and uploads the token. */
class OppoPushCallback : ICallBackResultService {
    private var context: Context? = null

    fun setContext(context: Context) {
        this.context = context
    }

    override fun onRegister(code: Int, registerId: String?) {
        if (code == 0 && !registerId.isNullOrEmpty()) {
            PushTokenManager.getInstance().saveToken(registerId)
            PushTokenManager.getInstance().upload()
        }
    }
}
