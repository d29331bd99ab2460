/*
 * Keeps one lazily built instance, reached through getInstance. setup reads seed at call time, so
 * seed must be assigned first. setup hands the context and seed to
 * FURenderManager.registerFURender and forwards the SDK's success or failure code and message
 * unchanged to the InitCallback.
 */
package security

import android.content.Context
import callback.InitCallback
import com.faceunity.core.callback.OperateCallback
import com.faceunity.core.faceunity.FURenderManager

/** Registers the beauty SDK with its licence data ([seed]) and reports the result. */
class AppContext private constructor() {
    companion object {
        private val shared by lazy { AppContext() }

        fun getInstance(): AppContext = shared
    }

    var seed: ByteArray = ByteArray(0)

    fun setup(context: Context, callback: InitCallback) {
        FURenderManager.registerFURender(context, seed, object : OperateCallback {
            override fun onSuccess(code: Int, msg: String) = callback.onSuccess(code, msg)

            override fun onFail(errCode: Int, errMsg: String) = callback.onFail(errCode, errMsg)
        })
    }
}
