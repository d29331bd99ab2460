/*
 * Provides an IM SDK callback that ignores both its success and error results.
 */
package app.im.vm

import com.tencent.imsdk.v2.V2TIMCallback

class ErrorLogCallback : V2TIMCallback {
    override fun onError(code: Int, desc: String) {
    }

    override fun onSuccess() {
        // 成功回调
    }
}
