/*
 * Wraps an Alipay AuthTask call as a suspend function that takes a CoroutineScope. This lets the
 * signed authorization run wherever a suspend block is expected, and it returns the SDK's result
 * map.
 */
package app.bind

import com.alipay.sdk.app.AuthTask
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.AlipayAuthSign
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the Alipay SDK authorization with the signed request string.
 */
class WebAlipayAuthV2Coroutine(val authTask: AuthTask, val response: ApiResponse<AlipayAuthSign>) : suspend (CoroutineScope) -> Map<String, String> {

    override suspend fun invoke(scope: CoroutineScope): Map<String, String> {
        // The response is cast to ApiSuccessResponse, so callers must pass only a success
        // response; any other type throws ClassCastException.
        return authTask.authV2((response as ApiSuccessResponse<AlipayAuthSign>).response.signContent + "&sign=" + response.response.sign, true)
    }

}
