/*
 * Provides an IM SDK callback whose success and error handlers both do nothing.
 */
package app.im.vm

import com.tencent.imsdk.v2.V2TIMCallback

class EmptyCallback : V2TIMCallback {
    override fun onError(code: Int, desc: String?) {
        // 空实现
    }

    override fun onSuccess() {
        // 空实现
    }
}
