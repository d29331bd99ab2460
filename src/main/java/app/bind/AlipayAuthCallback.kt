/*
 * Requests Alipay authorization from a signed-auth server response and publishes the resulting
 * auth code to the view model. The blocking AuthTask call runs inside the view model's scope.
 */
package app.bind

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.AuthTask
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.AlipayAuthResult
import com.garrovia.chat.common.net.entity.AlipayAuthSign
import com.garrovia.chat.common.util.AppToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlipayAuthCallback(
    private val activity: Activity,
    private val viewModel: BindAccountViewModel
) : (ApiResponse<AlipayAuthSign>) -> Unit {

    override fun invoke(response: ApiResponse<AlipayAuthSign>) {
        // Non-success responses are dropped silently, so neither the task nor a toast runs.
        if (response is ApiSuccessResponse) {
            val webauthTask = AuthTask(activity)
            viewModel.viewModelScope.launch {
                // The blocking auth call is moved onto the IO dispatcher. The coroutine then
                // resumes in viewModelScope's main context to set the LiveData.
                val authResult = withContext(
                    Dispatchers.IO,
                    WebAlipayAuthV2Coroutine(webauthTask, response)
                ).let {
                    AlipayAuthResult(it, true)
                }

                // Only the "9000" status stores the auth code; every other status shows a toast.
                if (authResult.resultStatus == "9000") {
                    viewModel.authCode.value = authResult.authCode
                } else {
                    AppToast.show("授权失败")
                }
            }
        }
    }
}
