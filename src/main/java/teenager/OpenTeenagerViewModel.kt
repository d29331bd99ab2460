/*
 * Sets the teenage-mode password through OpenTeenagerRepository under launchWithLoading, and runs
 * the caller's callback only on a successful response.
 */
package teenager

import com.garrovia.chat.common.base.BaseViewModel

class OpenTeenagerViewModel : BaseViewModel() {

    val repository by lazy { OpenTeenagerRepository() }

    /**
     * 设置青少年模式密码
     */
    fun setPasswordByTeengager(password: String, doAction: () -> Unit) {
        launchWithLoading({ repository.openTeenager(password) }, {
            if (it.isSuccess) {
                doAction.invoke()
            }
        })
    }
}
