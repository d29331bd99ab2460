/*
 * Passes the IMQinMiBean from a successful response to resultCallback; a failed response, or one
 * with null data, is dropped without calling it.
 */
package app.im.vm

import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.IMQinMiBean

class QinMiResponseHandler(
    private val resultCallback: (IMQinMiBean) -> Unit
) : (ApiResponse<IMQinMiBean>) -> Unit {
    override fun invoke(response: ApiResponse<IMQinMiBean>) {
        if (response.isSuccess) {
            val imQinMiBean: IMQinMiBean = response.data ?: return
            resultCallback(imQinMiBean)
        }
    }
}
